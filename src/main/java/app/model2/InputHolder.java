/*
 * Extends Base with two getters, one for a byte-array stream and one for an exception, and both
 * return null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.ByteArrayInputStream;

public class InputHolder extends Base {
    private ByteArrayInputStream getByteArrayInput() {
        return null;
    }

    protected Exception getException() {
        return null;
    }
}
