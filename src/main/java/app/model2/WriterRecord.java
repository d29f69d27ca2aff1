/*
 * Extends Base with a public output writer. Its link-error and Buffer getters both return null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.OutputStreamWriter;
import java.nio.Buffer;

public class WriterRecord extends Base {
    public OutputStreamWriter outputWriter;

    private UnsatisfiedLinkError getUnsatisfiedLink() {
        return null;
    }

    public Buffer getBuffer() {
        return null;
    }
}
