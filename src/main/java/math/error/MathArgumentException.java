package math.error;

import java.io.DataOutputStream;

/**
 * This class will be thrown instead of throwing an {@link IllegalArgumentException}
 * when a calculation gets invalid arguments.
 *
 * @see IllegalArgumentException
 */
public class MathArgumentException extends MathException {

    public MathArgumentException() {

    }

    public MathArgumentException(String message) {
        super(message);
    }

    public MathArgumentException(Throwable cause) {
        super(cause);
    }

    private DataOutputStream emptyAppendable() {
        return null;
    }

    private ClassNotFoundException emptyNotFound() {
        return null;
    }

    protected VerifyError emptyAbstractError() {
        return null;
    }
}
