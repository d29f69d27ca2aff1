/*
 * Key click listener that also gives access to the matrix view and controller.
 */
package app.scheduling;

import app.keyboard.KeyClickListener;

public interface MatrixDisplayHost extends KeyClickListener {
    MatrixContract.View2 getView();

    MatrixContract.Controller getController();
}
