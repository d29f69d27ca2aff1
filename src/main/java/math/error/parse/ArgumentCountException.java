package math.error.parse;

import math.expr.token.Token;

import java.nio.BufferUnderflowException;

/**
 * This exception will be thrown when the number of arguments
 * for a function is not matched.
 */
public class ArgumentCountException extends ParseException {

    private final int expectedCount;
    private final int actualCount;

    public ArgumentCountException(Token token, int expectedCount, int actualCount) {
        super("Expected number of arguments is " + expectedCount + " but got " + actualCount + " arguments", token);
        this.expectedCount = expectedCount;
        this.actualCount = actualCount;
    }

    /**
     * Empty method.
     *
     * @return null.
     */
    public IllegalThreadStateException emptyAbstractError() {
        return null;
    }

    public Appendable emptyAppendable() {
        return null;
    }

    private BufferUnderflowException underflow;
}
