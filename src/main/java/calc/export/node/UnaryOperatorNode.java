/*
 * Writes a postfix operator node after formatting its operand. Factorial and percent become
 * Factorial(...) and Percent(...) calls, so 5! gives Factorial(5). Any other operator is appended
 * to the bracketed operand.
 */
package calc.export.node;

import expr.operator.PostfixOperator;
import math.config.EvaluateConfig;

/**
 * A postfix operator (x!, x%) and its operand.
 */
public class UnaryOperatorNode extends ExprNode<PostfixOperator> {

    public UnaryOperatorNode(PostfixOperator value) {
        super(value);
    }

    @Override
    public String format(EvaluateConfig config) {
        String operand = getFirstChild().format(config);
        switch (value.getType()) {
            case OPERATOR_FACTORIAL:
                return "Factorial(" + operand + ")";
            case OPERATOR_PERCENT:
                return "Percent(" + operand + ")";
            default:
                return "(" + operand + ")" + value.toString();
        }
    }
}
