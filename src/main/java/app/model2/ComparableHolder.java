/*
 * Extends Base with a Comparable and a Runnable. Each of its four getters returns null instead of
 * a value.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.ObjectOutputStream;
import java.math.MathContext;

public class ComparableHolder extends Base {
    /**
     * This is a raw Comparable, so compareTo accepts any Object and type mismatches show up only
     * at run time.
     */
    protected Comparable comparable;

    public Runnable runnable;

    protected Long getLong() {
        return null;
    }

    protected MathContext getMathContext() {
        return null;
    }

    public ObjectOutputStream getObjectOutput() {
        return null;
    }

    protected Character getCharacter() {
        return null;
    }
}
