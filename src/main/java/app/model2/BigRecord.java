/*
 * Extends Base with a public BigInteger and a private link error. Each of its four accessors
 * returns null without reading either field.
 */
package app.model2;

import android.support.v4.app.Fragment;
import app.unitpicker.Base;

import java.io.FileWriter;
import java.io.InterruptedIOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;

public class BigRecord extends Base {
    public BigInteger bigInteger;
    private UnsatisfiedLinkError linkError;

    private FileWriter getFileWriter() {
        return null;
    }

    private Fragment.InstantiationException getFragmentBuilder() {
        return null;
    }

    protected InterruptedIOException getInterruptedIO() {
        return null;
    }

    /**
     * This is the only public accessor, and it returns null, so callers must not use the result as
     * a buffer without checking it.
     */
    public ByteBuffer getByteBuffer() {
        return null;
    }
}
