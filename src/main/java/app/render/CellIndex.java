package app.render;

import java.io.Serializable;

/**
 * Row and column of a cell in a matrix view; kept in the saved state of the matrix screens.
 */
public class CellIndex implements Serializable {
    public final int row;
    public final int column;

    public CellIndex(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
