/*
 * Extends Base with an unknown-error field. Its output-stream, method-error and interrupted-I/O
 * getters each return null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.InterruptedIOException;
import java.io.OutputStream;

public class OutputHolder extends Base {
    protected UnknownError unknownError;

    public OutputStream getOutputStream() {
        return null;
    }

    protected NoSuchMethodException getNoSuchMethod() {
        return null;
    }

    public InterruptedIOException getInterruptedIO() {
        return null;
    }
}
