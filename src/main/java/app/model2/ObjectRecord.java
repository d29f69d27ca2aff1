/*
 * Extends Base with three protected error fields. Each of its four accessors returns null, so none
 * of them exposes a writer, a VM error, a circularity error or a stream exception.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Writer;

public class ObjectRecord extends Base {
    protected ThreadDeath threadDeath;
    protected InvalidObjectException invalidObject;
    protected StringIndexOutOfBoundsException indexError;

    private Writer getWriter() {
        return null;
    }

    /**
     * Public, but it returns null and does not read the threadDeath or other fields.
     */
    public VirtualMachineError getVirtualMachineError() {
        return null;
    }

    public ClassCircularityError getCircularityError() {
        return null;
    }

    protected ObjectStreamException getStreamException() {
        return null;
    }
}
