/*
 * Extends Base with a store error, a filter reader, a StringBuffer and a data output stream. Each
 * of its four getters returns null, including getString.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.DataOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;

public class WriterHolder extends Base {
    public ArrayStoreException arrayStore;
    private FilterReader filterReader;
    protected StringBuffer stringBuffer;
    public DataOutputStream dataOutput;

    protected FilterWriter getFilterWriter() {
        return null;
    }

    public String getString() {
        return null;
    }

    /**
     * Returns null, not the arrayStore field, so callers read the field directly to get the stored
     * error.
     */
    protected ArrayStoreException getArrayStore() {
        return null;
    }

    protected Exception getException() {
        return null;
    }
}
