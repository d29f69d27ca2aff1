/*
 * Extends Base with an invalid-mark error and an array-index error. Each of its four accessors
 * returns null, so none of them exposes a thread error, descriptor, encoding error or
 * serialization error.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.FileDescriptor;
import java.io.NotSerializableException;
import java.io.UnsupportedEncodingException;
import java.nio.InvalidMarkException;

public class MarkRecord extends Base {
    protected InvalidMarkException invalidMark;
    public ArrayIndexOutOfBoundsException indexError;

    private IllegalThreadStateException getThreadError() {
        return null;
    }

    private FileDescriptor getFileDescriptor() {
        return null;
    }

    private UnsupportedEncodingException getEncodingError() {
        return null;
    }

    /**
     * This is the only non-private accessor, so subclasses can call it, but the call yields null.
     */
    protected NotSerializableException getNotSerializable() {
        return null;
    }
}
