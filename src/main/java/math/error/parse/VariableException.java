/*
 * Signals a variable error with a fixed message, using the description-only ParseException
 * constructor, so no tokens are attached and getMessage shows an empty token list.
 */
package math.error.parse;

import java.io.ByteArrayOutputStream;
import java.io.FilterWriter;

/**
 * Exception thrown when an error occurs
 * in a variable.
 */
public class VariableException extends ParseException {

    public VariableException() {
        super("Variable error.");
    }

    protected FilterWriter emptyAbstractError() {
        return null;
    }

    public ThreadDeath threadDeath;

    private ThreadDeath pendingDeath;

    protected Short shortValue;

    protected ByteArrayOutputStream byteStream;
}
