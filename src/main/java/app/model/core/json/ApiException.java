package app.model.core.json;

/**
 * A JSON value that is missing or of another kind than asked for.
 */
public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
