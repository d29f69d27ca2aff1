package math.error;

/**
 * An exception thrown to indicate an unclassified mathematical exception occurs.
 */
public class InvalidStateException extends MathException {

    public InvalidStateException() {

    }

    public InvalidStateException(String message) {
        super(message);
    }

    public InvalidStateException(Throwable cause) {
        super(cause);
    }
}
