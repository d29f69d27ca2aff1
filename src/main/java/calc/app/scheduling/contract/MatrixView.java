package calc.app.scheduling.contract;

import app.scheduling.MatrixContract;

/**
 * The display of a mode whose data is a table (the statistics data): the matrix screen, with the
 * error state of its result and the progress shown while a calculation runs.
 */
public interface MatrixView extends MatrixContract.View2 {
    void setError(boolean error);

    void hideProgress();
}
