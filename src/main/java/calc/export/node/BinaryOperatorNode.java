/*
 * Writes an infix operator node as engine input text. Both children are formatted first. The
 * operator type then picks one of four forms: a named rule call such as Mod or Binomial, a plain
 * or Multiply product, a polar form, or the operator's own text between bracketed operands.
 */
package calc.export.node;

import expr.operator.InfixOperator;
import math.config.EvaluateConfig;

/**
 * An infix operator and its two operands.
 */
public class BinaryOperatorNode extends ExprNode<InfixOperator> {

    public BinaryOperatorNode(InfixOperator value) {
        super(value);
    }

    @Override
    public String format(EvaluateConfig config) {
        checkArgCount(2);
        String left = getFirstChild().format(config);
        String right = getSecondChild().format(config);
        switch (value.getType()) {
            case OPERATOR_MOD:
                return "Mod(" + left + "," + right + ")";
            case OPERATOR_QUOTIENT:
                return "QuotientRemainder(" + left + "," + right + ")";
            case OPERATOR_PERMUTATION:
                return "Permutation(" + left + "," + right + ")";
            case OPERATOR_COMBINATION:
                return "Binomial(" + left + "," + right + ")";
            case OPERATOR_APPROX:
                return "Approx(" + left + "," + right + ")";
            case OPERATOR_MUL:
                // a matrix or vector operand: the Multiply rule picks cross, matrix or plain product
                if (isArray(getFirstChild(), config) || isArray(getSecondChild(), config)) {
                    return "Multiply(" + left + "," + right + ")";
                }
                return "(" + left + ")*(" + right + ")";
            case OPERATOR_POLAR:
                return "(" + left + ")*(" + KeyAction.formatTrig("Cos", right, config) + "+I*"
                        + KeyAction.formatTrig("Sin", right, config) + ")";
            default:
                return "(" + left + ")" + value.toString() + "(" + right + ")";
        }
    }

    /**
     * An operand counts as an array when either flag is true. ConstantNode sets one flag for a
     * DenseMatrix and the other for any other value, so every ConstantNode operand counts.
     */
    private static boolean isArray(ExprNode<?> node, EvaluateConfig config) {
        return node.requiresParens(config) || node.usesFractions(config);
    }
}
