/*
 * Extends Base with a public Double value and a private error field. Each of its four accessors
 * returns null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.FileInputStream;
import java.math.MathContext;

public class DoubleRecord extends Base {
    public Double value;
    private NoSuchMethodException error;

    private FileInputStream openStream() {
        return null;
    }

    protected MathContext getMathContext() {
        return null;
    }

    private ArithmeticException getArithmeticError() {
        return null;
    }

    /**
     * Returns null, not the value field, so callers wanting the stored number must read the field
     * directly.
     */
    public Double getDouble() {
        return null;
    }
}
