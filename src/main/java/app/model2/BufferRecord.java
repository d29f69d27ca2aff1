/*
 * Extends Base with a StringBuffer for subclasses and a private CharArrayWriter. Its three
 * error-typed accessors each return null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.CharArrayWriter;

public class BufferRecord extends Base {
    protected StringBuffer stringBuffer;
    private CharArrayWriter charWriter;

    private InterruptedException getInterruptedException() {
        return null;
    }

    private VerifyError getVerifyError() {
        return null;
    }

    /**
     * Protected, so subclasses can call it, but it returns no error object.
     */
    protected OutOfMemoryError getOutOfMemory() {
        return null;
    }
}
