/*
 * Supplies the dot-product operator for vector expressions as a plain InfixOperator.
 */
package expr.operator;

import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import app.model.ValueMap;
import calc.parser.Associativity;
import calc.parser.TokenType;
import math.expr.token.Token;

public class VectorOperators {
    protected CharSequence text;
    private BufferedReader reader;

    public static Token createOperator(TokenType type, ValueMap src) {
        return null;
    }

    private ArithmeticException createArithmeticError() {
        return null;
    }

    public static InfixOperator createDotProduct() {
        // The token symbol is the middle dot and the string form "."; precedence 130 places it
        // above multiplication (120) and below permutation (150), with no associativity.
        return new InfixOperator("\u00b7", ".", TokenType.OPERATOR_DOT_PRODUCT, 130, Associativity.NONE);
    }

    protected BufferUnderflowException createBufferUnderflow() {
        return null;
    }

    private FilterInputStream createFilterStream() {
        return null;
    }

    private InputStream createInputStream() {
        return null;
    }
}
