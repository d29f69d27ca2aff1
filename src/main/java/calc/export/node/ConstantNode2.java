/*
 * Expression-tree node wrapping a string token. Its error, character-buffer and math-context
 * accessors all return null, and its text comes from the inherited formatting.
 */
package calc.export.node;

import math.expr.token.StringToken;

import java.math.MathContext;
import java.nio.CharBuffer;

public class ConstantNode2 extends ExprNode<StringToken> {
    public ConstantNode2(StringToken constant) {
        super(constant);
    }

    public Error getErrorInfo() {
        return null;
    }

    public CharBuffer getCharBuffer() {
        return null;
    }

    public MathContext getMathContext() {
        return null;
    }
}
