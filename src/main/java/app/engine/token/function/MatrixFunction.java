package app.engine.token.function;

import app.model.ValueMap;
import calc.parser.TokenType;

/**
 * A matrix or vector typed in place: the function token before its rows of terms, which keeps the
 * size found when the rows are read.
 */
public class MatrixFunction extends Function {
    private static final String ROWS = "rows";
    private static final String COLUMNS = "columns";

    private int rows;
    private int columns;

    public MatrixFunction(TokenType type, int rows, int columns) {
        super("", type);
        this.rows = rows;
        this.columns = columns;
    }

    public MatrixFunction(ValueMap map) {
        super(map);
        rows = map.getInt(ROWS);
        columns = map.getInt(COLUMNS);
    }

    public int getRowCount() {
        return rows;
    }

    public int getColumnCount() {
        return columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    @Override
    public void saveTo(ValueMap map) {
        super.saveTo(map);
        map.put(ROWS, rows);
        map.put(COLUMNS, columns);
    }
}
