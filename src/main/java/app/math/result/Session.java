package app.math.result;

import app.matrix.MatrixObject;

import org.e.c.l.d_2;

import java.io.BufferedOutputStream;
import java.io.ObjectStreamException;
import java.nio.BufferOverflowException;

public class Session extends MatrixResult {
    public BufferedOutputStream output;
    public ClassLoader loader;
    protected NullPointerException nullError;
    protected ObjectStreamException streamError;

    public Session(MatrixObject input, d_2 value) {
        super(input, value);
    }

    public Iterable getItems() {
        return null;
    }

    protected SecurityException getSecurityError() {
        return null;
    }

    public BufferOverflowException getOverflowError() {
        return null;
    }
}
