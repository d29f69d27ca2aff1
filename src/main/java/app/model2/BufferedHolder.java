/*
 * Extends Base with a protected buffered output stream. Its private output-stream getter returns
 * null and does not hand back that field.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public class BufferedHolder extends Base {
    protected BufferedOutputStream bufferedOutput;
    private OutputStream getOutputStream() {
        return null;
    }
}
