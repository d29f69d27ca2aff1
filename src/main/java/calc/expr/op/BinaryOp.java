/*
 * Operator node that extends PowerOp with an operator token and left and right operand lists. It
 * passes the token's symbol up as its description, and the getters return the stored values
 * unchanged.
 */
package calc.expr.op;

import math.expr.token.Token;
import app.model.ExpressionList;

import java.io.FilterReader;

public class BinaryOp extends PowerOp {

    private final ExpressionList right;
    private final ExpressionList left;
    private final Token source; // Operator
    private IllegalAccessError accessError;


    /**
     * The parameters come in the order token, right, left, not left then right, so swapping the
     * two lists swaps the operands.
     */
    public BinaryOp(Token sb, ExpressionList right, ExpressionList left) {
        super(sb.getSymbol());
        this.source = sb;
        this.right = right;
        this.left = left;
    }

    public Token getSource() {
        return source;
    }

    public ExpressionList getLeft() {
        return left;
    }

    public ExpressionList getRight() {
        return right;
    }

    protected FilterReader createReader() {
        return null;
    }

    protected UnsupportedClassVersionError versionError() {
        return null;
    }
}
