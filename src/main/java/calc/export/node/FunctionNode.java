/*
 * Writes a prefix operator with its single operand as engine text. A PowerOp formats the whole
 * node itself through withPower. Any other operator becomes its text followed by the formatted
 * operand in brackets.
 */
package calc.export.node;

import calc.expr.op.PowerOp;
import expr.operator.PrefixOperator;
import math.config.EvaluateConfig;
import math.expr.token.Token;

/**
 * A prefix operator (negation, not, log, limit, derivative...) and its operand.
 */
public class FunctionNode extends ExprNode<PrefixOperator> {

    public FunctionNode(PrefixOperator value) {
        super(value);
    }

    public ExprNode<? extends Token> getExpression() {
        return getFirstChild();
    }

    @Override
    public String format(EvaluateConfig config) {
        if (value instanceof PowerOp) {
            return ((PowerOp) value).withPower(config, this);
        }
        return value.toString() + "(" + getExpression().format(config) + ")";
    }
}
