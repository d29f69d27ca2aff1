package calc.export.node;

import app.matrix.MatrixObject;
import math.config.EvaluateConfig;

public class ConstantNode extends ExprNode<MatrixObject> {

    public ConstantNode(MatrixObject value) {
        super(value);
    }

    @Override
    public String format(EvaluateConfig config) {
        return value.formatWith(config);
    }
}
