/*
 * Extends Base with an iterable, a reader and a thread-state error. Its three getters each return
 * null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.CharArrayReader;
import java.io.FilterOutputStream;
import java.io.IOException;

public class IterableRecord extends Base {
    /**
     * A raw Iterable yields plain Object elements, so callers have to cast each one.
     */
    public Iterable items;
    private CharArrayReader reader;
    private IllegalThreadStateException threadError;

    private ClassFormatError getClassFormatError() {
        return null;
    }

    protected IOException getIOException() {
        return null;
    }

    protected FilterOutputStream getFilterStream() {
        return null;
    }
}
