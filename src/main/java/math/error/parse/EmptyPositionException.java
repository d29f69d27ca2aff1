package math.error.parse;

import math.expr.token.Token;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Exception that will be thrown when a position in a {@link math.expr.token.Token token}
 * does not have an operand or values.
 */
public class EmptyPositionException extends ParseException {

    public EmptyPositionException(Token[] tokens) {
        super("One or more positions does not has an input.", tokens);
    }

    public ByteArrayOutputStream byteOutput;

    protected BigDecimal decimalValue;

    protected BigInteger emptyAbstractError() {
        return null;
    }

    protected ThreadLocal emptyAppendable() {
        return null;
    }

    protected FileNotFoundException emptyFileNotFound() {
        return null;
    }
}
