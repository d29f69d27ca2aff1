/*
 * Extends Base with boxed float and byte fields, an interrupt error and a Void field.
 */
package app.model2;

import app.unitpicker.Base;

public class FloatByteRecord extends Base {
    protected Float floatValue;
    protected Byte byteValue;
    public InterruptedException interruptedError;
    /**
     * A Void field can only ever hold null, since Void cannot be instantiated.
     */
    protected Void voidValue;

    private ClassCastException getClassCast() {
        return null;
    }
}
