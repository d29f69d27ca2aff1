package math.error.parse;

import java.io.OutputStream;

/**
 * Exception thrown when an open parenthesis is missing.
 */
public class MissingParenthesisException extends ParseException {

    protected IllegalAccessError accessError;

    public MissingParenthesisException() {
        super("Missing open parenthesis '('");
    }

    protected OutputStream output;
}
