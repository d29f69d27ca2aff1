/*
 * Extends Base with an object output stream and a VM error. Its encoding-error and Void getters
 * both return null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;

public class StreamWrapper extends Base {
    protected ObjectOutputStream objectOutput;
    private VirtualMachineError virtualError;

    protected UnsupportedEncodingException getUnsupportedEncoding() {
        return null;
    }

    /**
     * Void cannot be instantiated, so null is the only value this method could return.
     */
    public Void getVoid() {
        return null;
    }
}
