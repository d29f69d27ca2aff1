/*
 * Extends Base with a not-serializable error and a buffered input stream. Each of its three
 * accessors returns null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.NotSerializableException;

public class InputWrapper extends Base {
    public NotSerializableException notSerializable;
    protected BufferedInputStream bufferedInput;

    public FilterInputStream getFilterInput() {
        return null;
    }

    protected ArrayStoreException getArrayStore() {
        return null;
    }

    /**
     * Returns null, not the notSerializable field, so reading that field directly is the only way
     * to get its value.
     */
    protected NotSerializableException getNotSerializable() {
        return null;
    }
}
