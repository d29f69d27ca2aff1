/*
 * Extends Base with a Runtime, an index error and a CharArrayWriter. Each of its four getters
 * returns null rather than a number, byte order or rounding mode.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.CharArrayWriter;
import java.math.RoundingMode;
import java.nio.ByteOrder;

public class CommonRecord extends Base {
    protected Runtime runtime;
    public IndexOutOfBoundsException indexError;
    public CharArrayWriter charWriter;

    protected Double getDouble() {
        return null;
    }

    protected ByteOrder getByteOrder() {
        return null;
    }

    public RoundingMode getRoundingMode() {
        return null;
    }

    protected Long getLong() {
        return null;
    }
}
