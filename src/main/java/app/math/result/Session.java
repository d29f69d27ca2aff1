/*
 * Matrix result whose constructor passes the matrix input and the expression straight to
 * MatrixResult. On top of that it adds fields for an output stream, a class loader and two
 * exception values, and three accessors that each return null.
 */
package app.math.result;

import app.matrix.MatrixObject;

import org.matheclipse.core.interfaces.IAST;

import java.io.BufferedOutputStream;
import java.io.ObjectStreamException;
import java.nio.BufferOverflowException;

public class Session extends MatrixResult {
    public BufferedOutputStream output;
    public ClassLoader loader;
    protected NullPointerException nullError;
    protected ObjectStreamException streamError;

    public Session(MatrixObject input, IAST value) {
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
