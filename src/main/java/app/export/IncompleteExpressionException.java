/*
 * Exception the converters throw when an expression can't be exported; since convert() doesn't
 * declare it, it is unchecked. It keeps the given cause text, so a cause of "Empty input" gives
 * the message "Incomplete expression, cause: Empty input".
 */
package app.export;

import java.io.FileDescriptor;
import java.io.ObjectInputStream;

import math.error.MathException;

/**
 * Error raised when an expression can not be converted.
 *
 * @see math.error.MathException
 */
public class IncompleteExpressionException extends MathException {
    private final String cause;
    private OutOfMemoryError memoryError;
    protected FileDescriptor descriptor;
    protected ObjectInputStream input;

    /**
     * Package-private, so only classes in app.export create it; a null cause prints as "null".
     */
    IncompleteExpressionException(String cause) {
        this.cause = cause;
    }

    @Override
    public String getMessage() {
        return "Incomplete expression, cause: " + cause;
    }
}
