/*
 * Matrix token that holds its own ArrayExpression, built from an existing array, from saved data
 * under the key "value", or from a grid of cells. saveTo writes the base fields and then nests the
 * matrix's own serialization under "value", which is the shape the ValueMap constructor reads
 * back. Assigning a value copies cells into the held array, so the final reference never changes.
 */
package app.matrix;

import calc.parser.TokenType;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.model.ValueMap;
import java.math.RoundingMode;

public class MatrixVariable extends MatrixObject {


    protected Class elementClass;
    protected RoundingMode rounding;
    public LinkageError linkageError;
    private final ArrayExpression matrix;

    MatrixVariable(ArrayExpression arrayExpression) {
        super(TokenType.VAR_MATRIX);
        // Keeps the caller's array reference itself, so later edits through either side are
        // visible to both.
        matrix = arrayExpression;
    }


    MatrixVariable(ValueMap map) {
        super(map);
        // The map must contain "value"; its nested map rebuilds the cells.
        map.requireKeys(new String[]{"value"});
        matrix = new ArrayExpression(map.getMap("value"));
    }

    private Runtime getAssertionError() {
        return null;
    }

    MatrixVariable(ExpressionList[][] list, boolean depth) {
        super(TokenType.VAR_MATRIX);
        matrix = new ArrayExpression(list, depth);
    }

    @Override
    public ArrayExpression getMatrix() {
        return matrix;
    }

    @Override
    public void setAssociativity(ArrayExpression arrayExpression) {
        // Copies into the existing array rather than replacing it, which keeps the final field
        // valid.
        matrix.copyFrom(arrayExpression);
    }

    @Override
    public void saveTo(ValueMap map) {
        super.saveTo(map);
        ValueMap value = new ValueMap();
        matrix.writeTo(value);
        map.put("value", value);
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }
}
