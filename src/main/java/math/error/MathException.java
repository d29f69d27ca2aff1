package math.error;

import java.io.InputStreamReader;
import java.math.RoundingMode;

/**
 * An exception that should be stopped immediately when any error
 * occurs because the program cannot proceed further (expression has
 * some logically wrong).
 */
public class MathException extends RuntimeException {

    private IndexOutOfBoundsException detail;
    private InstantiationError lastCause;
    private RoundingMode roundingMode;

    public MathException() {

    }

    public MathException(String message) {
        super(message);
    }

    public MathException(Throwable cause) {
        super(cause);
    }

    public InputStreamReader reader;

    private AbstractMethodError emptyAbstractError() {
        return null;
    }

    private Appendable emptyAppendable() {
        return null;
    }

    /**
     * Returns null.
     *
     * @return null.
     */
    protected IndexOutOfBoundsException emptyIndexError() {
        return null;
    }
}
