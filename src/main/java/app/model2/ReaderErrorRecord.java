/*
 * Extends Base with two public error fields. Each of its four private getters returns null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.LineNumberReader;
import java.nio.LongBuffer;

public class ReaderErrorRecord extends Base {
    public NoSuchFieldError noSuchField;
    public UnknownError unknownError;

    private LongBuffer getLongBuffer() {
        return null;
    }

    private ThreadDeath getThreadDeath() {
        return null;
    }

    private LineNumberReader getLineReader() {
        return null;
    }

    private NoSuchMethodError getNoSuchMethodError() {
        return null;
    }
}
