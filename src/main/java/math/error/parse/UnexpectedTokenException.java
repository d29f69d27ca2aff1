package math.error.parse;

import math.error.MathException;

import java.io.ByteArrayInputStream;
import java.nio.CharBuffer;

/**
 * Exception thrown when an unexpected token occurs.
 * Unexpected in this case means when an {@link math.expr.token.Token}
 * occurs in wrong position to be considered as expression.
 */
public class UnexpectedTokenException extends MathException {

    protected CharBuffer buffer;

    private ByteArrayInputStream input;
}
