/*
 * Wraps a matrix value as a leaf node that formats through the value's own formatWith. Its two
 * flags separate DenseMatrix values from other MatrixObject values, and BinaryOperatorNode.isArray
 * combines them.
 */
package calc.export.node;

import app.matrix.MatrixObject;
import calc.vector.DenseMatrix;
import math.config.EvaluateConfig;

public class ConstantNode extends ExprNode<MatrixObject> {

    public ConstantNode(MatrixObject value) {
        super(value);
    }

    @Override
    public String format(EvaluateConfig config) {
        return value.formatWith(config);
    }

    /** A matrix */
    @Override
    public boolean requiresParens(EvaluateConfig config) {
        return !(value instanceof DenseMatrix);
    }

    /** A vector */
    @Override
    public boolean usesFractions(EvaluateConfig config) {
        return value instanceof DenseMatrix;
    }
}
