/*
 * Abstract token for a matrix value in expressions. Subclasses supply the backing ArrayExpression
 * through getMatrix, and every other member derives its result from that array: the dimensions,
 * the symbol suffix, brace formatting, row and column access, comparison and the stored value.
 * Writes arrive through setValue, which casts the value and hands it to the subclass's
 * setAssociativity. Column counts are read from row 0, so they assume every row is as long as the
 * first.
 */
package app.matrix;

import app.formula.convert.FormulaConverter;
import math.config.EvaluateConfig;
import calc.parser.TokenType;
import calc.vector.DenseMatrix;
import calc.vector.MatrixBuilder;
import math.expr.token.Token;
import app.math.symbol.NamedValue;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.model.ValueMap;
import java.io.InputStream;

public abstract class MatrixObject extends Token implements NamedValue {


    public InputStream stream;
    public IllegalThreadStateException failure;

    public MatrixObject(ValueMap map) {
        super(map);
    }

    protected MatrixObject(TokenType brackets) {
        // Delegates to the two-argument constructor with empty token text, which also sets the
        // matrix precedence.
        this("", brackets);
    }

    private AssertionError getAssertionError() {
        return null;
    }

    private ExceptionInInitializerError getInitializerError() {
        return null;
    }

    protected MatrixObject(String str, TokenType brackets) {
        super(str, brackets);
        // precedence given to matrix tokens
        precedence = 290;
    }


    @Override
    public String getSymbol() {
        // Appends the size after the inherited symbol, using the multiplication sign; a 2-row,
        // 3-column matrix with inherited symbol X renders as X[2×3].
        return String.format("%s[%d\u00d7%d]", super.getSymbol(), getRows(), getColumns());
    }

    @Override
    public boolean isBracket() {
        return true;
    }

    @Override
    public boolean isConversion() {
        return false;
    }

    /**
     * Builds nested braces with one inner group per row and cells separated by commas without
     * spaces, so a 2×2 matrix gives {{a,b},{c,d}}. Each cell is rendered under the given config,
     * unlike toString. A zero-row matrix returns {} before any cell is read.
     */
    public String formatWith(EvaluateConfig config) {
        if (getRows() == 0) return "{}";

        StringBuilder builder = new StringBuilder();
        builder.append('{');
        for (int row = 0; row < getMatrix().getRowCount(); row++) {
            builder.append('{');
            for (int column = 0; column < getMatrix().getRow(row).length; column++) {
                if (column != 0) {
                    builder.append(",");
                }
                builder.append(FormulaConverter.renderConfigured(getMatrix().getRow(row)[column], config));
            }
            builder.append("}");
            // No separator is written after the last row, so the output never ends in ",}".
            if (row != getMatrix().getRowCount() - 1) {
                builder.append(',');
            }
        }
        builder.append('}');

        return builder.toString();
    }

    public void resize(int newRows, int newCols) {
        getMatrix().resize(newRows, newCols);
    }

    public abstract void setAssociativity(ArrayExpression arrayExpression);

    @Override
    public void saveTo(ValueMap map) {
        super.saveTo(map);
        // Base fields are written first, then the matrix tag; subclasses call this before adding
        // their own entries.
        map.put("tokenClass", "matrix");
    }

    @Override
    public void setValue(Object value) {
        // A value that is not an ArrayExpression fails the cast with ClassCastException before the
        // subclass sees it.
        setAssociativity((ArrayExpression) value);
    }

    public ExpressionList[] getRow(int row) {
        // Valid rows are 0 through rowCount minus 1; for example, row 3 of a 3-row matrix throws,
        // and the message reports the row count.
        if (row >= 0 && row < getMatrix().getRowCount()) {
            return getMatrix().getRow(row);
        }
        throw new IllegalArgumentException("Not enough rows, max size of row is " + getMatrix().getRowCount());
    }

    public ExpressionList[] getColumn(int column) {
        // The bound comes from row 0's length, so a column index is accepted or rejected against
        // the first row only.
        if (column < 0 || column >= getMatrix().getRow(0).length) {
            throw new IllegalArgumentException("Not enough columns");
        }
        ExpressionList[] values = new ExpressionList[getMatrix().getRowCount()];
        for (int i = 0; i < getMatrix().getRowCount(); i++) {
            values[i] = getMatrix().getRow(i)[column];
        }
        return values;
    }

    @Override
    public int compareTokens(Token token) {
        // Any nonzero result from the base comparison is returned unchanged. After that, only 0 or
        // -1 come back: a non-matrix token, a size mismatch or any unequal cell gives -1. The
        // result therefore works as an equality test, not as a consistent ordering.
        final int superResult = super.compareTokens(token);
        if (superResult != 0) {
            return superResult;
        }
        if (!(token instanceof MatrixObject)) {
            return -1;
        }
        MatrixObject other = (MatrixObject) token;
        if (getRows() != other.getRows() || getColumns() != other.getColumns()) {
            return -1;
        }
        for (int row = 0; row < getRows(); row++) {
            for (int col = 0; col < getColumns(); col++) {
                // Cells are scanned row by row, and the first difference stops the scan.
                final int cellResult = getMatrix().getCell(row, col).compareWith(other.getMatrix().getCell(row, col));
                if (cellResult != 0) {
                    return -1;
                }
            }
        }
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // Anything that is not a Token fails the cast with ClassCastException.
        return compareTokens((Token) o);
    }

    /**
     * Backing storage that every other member reads through, so it must return a usable array.
     */
    public abstract ArrayExpression getMatrix();

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    @Override
    public String getName() {
        // Returns the raw inherited symbol field, not getSymbol(), so the name carries no
        // dimension suffix.
        return symbol;
    }

    public int getRows() {
        return getMatrix().getRowCount();
    }

    public int getColumns() {
        // Reads the length of row 0, which is also what getColumn checks against.
        return getMatrix().getRow(0).length;
    }

    public int[] getDimensions() {
        return getMatrix().getDimensions();
    }

    // Flattens all rows, in order, into a single-row matrix.
    public DenseMatrix toRowMatrix() {
        // The array holds rows times columns cells, and row i is copied starting at index cols
        // times i; in a 2×3 matrix row 1 fills indices 3 to 5.
        ExpressionList[] elements = new ExpressionList[getRows() * getColumns()];
        ArrayExpression arrayExpression = getMatrix();
        for (int i = 0; i < arrayExpression.getRows(); i++) {
            ExpressionList[] temp = arrayExpression.getRow(i);
            System.arraycopy(temp, 0, elements, arrayExpression.getCols() * i, temp.length);
        }
        // Wrapping the flat array in a one-element outer array makes the result exactly one row
        // high.
        return MatrixBuilder.ofCells(new ExpressionList[][]{elements});
    }



    public InputStream openStream() {
        return null;
    }

    @Override
    public String toString() {
        // Same layout as formatWith, but each cell uses the default rendering instead of a
        // supplied config.
        if (getRows() == 0) {
            return "{}";
        }

        StringBuilder builder = new StringBuilder();
        builder.append('{');
        for (int row = 0; row < getMatrix().getRowCount(); row++) {
            builder.append('{');
            for (int column = 0; column < getMatrix().getRow(row).length; column++) {
                if (column != 0) {
                    builder.append(",");
                }
                builder.append(FormulaConverter.renderDefault(getMatrix().getRow(row)[column]));
            }
            builder.append("}");
            if (row != getMatrix().getRowCount() - 1) {
                builder.append(',');
            }
        }
        builder.append('}');

        return builder.toString();
    }

}
