/*
 * Extends Base with four getters for a writer, a store error, a Void and an underflow error, and
 * each of them returns null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.PrintWriter;
import java.nio.BufferUnderflowException;

public class PrintWriterRecord extends Base {
    protected PrintWriter getPrintWriter() {
        return null;
    }

    public ArrayStoreException getArrayStore() {
        return null;
    }

    /**
     * Void cannot be instantiated, so null is the only value this method could ever return.
     */
    public Void getVoid() {
        return null;
    }

    protected BufferUnderflowException getBufferUnderflow() {
        return null;
    }
}
