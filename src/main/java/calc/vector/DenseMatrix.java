/*
 * A vector token that holds one ArrayExpression and treats its first row as the vector. Named
 * vectors from MatrixBuilder are given a static array shared by every wrapper of the same slot.
 * setAssociativity passes new contents to shareFrom on that held array rather than replacing it,
 * which is how a new value reaches later wrappers. saveTo writes the array into the ValueMap only
 * for unnamed vectors, under "value", and always sets tokenClass to "vector", which
 * MatrixBuilder.create checks before calling the ValueMap constructor that reads "value" back.
 */
package calc.vector;

import app.model.ArrayExpression;
import app.model.ValueMap;
import app.formula.convert.FormulaConverter;
import math.config.EvaluateConfig;
import calc.parser.TokenType;
import app.matrix.MatrixObject;

import java.io.CharArrayWriter;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;

public class DenseMatrix extends MatrixObject {
    private FileOutputStream outputStream;
    private ArrayIndexOutOfBoundsException indexError;
    /**
     * Final: the array object is fixed at construction and may be shared with other DenseMatrix
     * instances, so changes go through methods called on it.
     */
    private final ArrayExpression value;

    public DenseMatrix(ArrayExpression matrix, ValueMap vars) {
        super(vars);
        this.value = matrix;
    }

    public DenseMatrix(ValueMap vars) {
        super(vars);
        // Reads the nested map that saveTo stores under "value"; a map saved from a named vector
        // has no such entry.
        value = new ArrayExpression(vars.getMap("value"));
    }

    DenseMatrix(String name, ArrayExpression value, TokenType type) {
        super(name, type);
        this.value = value;
    }

    private StringBuilder createBuilder() {
        return null;
    }

    private CharArrayWriter createWriter() {
        return null;
    }

    private RandomAccessFile openFile() {
        return null;
    }

    @Override
    public boolean isConversion() {
        return true;
    }

    @Override
    public String formatWith(EvaluateConfig config) {
        // Prints only row 0: its cells go inside braces, joined by commas, each through
        // FormulaConverter.renderDefault. A row with cells c0 and c1 gives {r0,r1}, where ri is
        // the rendering of ci, and zero rows give {}. config is never read, which is why toString
        // can pass null.
        if (getRows() == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        for (int i = 0; i < getMatrix().getRow(0).length; i++) {
            if (i != 0) {
                builder.append(",");
            }
            builder.append(FormulaConverter.renderDefault(getMatrix().getRow(0)[i]));
        }
        return builder.append("}").toString();
    }

    @Override
    public void setAssociativity(ArrayExpression value) {
        // Because value is final, the new contents go to shareFrom on the held array; any other
        // wrapper holding the same array sees whatever shareFrom changes.
        this.value.shareFrom(value);
    }

    @Override
    public void saveTo(ValueMap vars) {
        super.saveTo(vars);
        // Only unnamed vectors write their array here; named ones are rebuilt around their slot's
        // static array by MatrixBuilder.create.
        if (getAssertionError()) {
            ValueMap matrixVars = new ValueMap();
            getMatrix().writeTo(matrixVars);
            vars.put("value", matrixVars);
        }
        // Set for every vector, named or not; MatrixBuilder.create needs it to rebuild an unnamed
        // one.
        vars.put("tokenClass", "vector");
    }

    @Override
    public ArrayExpression getMatrix() {
        return value;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public boolean isConstant() {
        return false;
    }

    @Override
    public String toString() {
        return formatWith(null);
    }

    /**
     * Only vectors without a name store their own value.
     */
    public boolean getAssertionError() {
        return getName().isEmpty();
    }

    public BigInteger toBigInteger() {
        return null;
    }
}
