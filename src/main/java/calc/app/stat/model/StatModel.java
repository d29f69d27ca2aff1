package calc.app.stat.model;

import calc.app.scheduling.contract.MatrixView;

/**
 * The statistics display: the data table (one row an observation) and the results.
 */
public interface StatModel extends MatrixView {
    /** Removes the row of the selected cell. */
    void deleteRow();

    /** Inserts an empty row at the selected cell's row. */
    void insertRow();
}
