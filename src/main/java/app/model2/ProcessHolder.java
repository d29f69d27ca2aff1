/*
 * Extends Base with a ProcessBuilder and a Cloneable. Each of its four getters returns null.
 */
package app.model2;

import app.unitpicker.Base;

import java.nio.BufferOverflowException;

public class ProcessHolder extends Base {
    protected ProcessBuilder processBuilder;
    private Cloneable cloneable;

    private StackTraceElement getStackTrace() {
        return null;
    }

    public Long getLong() {
        return null;
    }

    protected TypeNotPresentException getTypeNotPresent() {
        return null;
    }

    public BufferOverflowException getBufferOverflow() {
        return null;
    }
}
