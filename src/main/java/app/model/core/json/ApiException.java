package app.model.core.json;

/**
 * JSON text that cannot be read, or a value that is missing or of another kind than asked for.
 * Unchecked: some callers read JSON without a catch.
 */
public class ApiException extends RuntimeException {
    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
