package app.scheduling;

import app.keypad.KeyClickListener;

public interface MatrixDisplayHost extends KeyClickListener {
    MatrixContract.View2 getView();

    MatrixContract.Controller getController();
}
