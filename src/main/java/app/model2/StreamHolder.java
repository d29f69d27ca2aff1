/*
 * Extends Base with buffered, print and byte-array output streams and a class error. Its four
 * getters each return null, and none of them exposes those stream fields.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InvalidClassException;
import java.io.PrintStream;
import java.nio.LongBuffer;

public class StreamHolder extends Base {
    public BufferedOutputStream bufferedOutput;
    private PrintStream printStream;
    protected ByteArrayOutputStream byteArrayOutput;
    public InvalidClassException classError;

    /**
     * Private and returning null, so no count is ever derived from the streams above.
     */
    private Integer getInteger() {
        return null;
    }

    protected LongBuffer getLongBuffer() {
        return null;
    }

    protected CharSequence getCharSequence() {
        return null;
    }

    protected FileNotFoundException getFileNotFound() {
        return null;
    }
}
