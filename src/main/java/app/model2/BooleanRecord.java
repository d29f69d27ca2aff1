/*
 * Extends Base with a nullable Boolean and a runtime-error field. Both accessors return null
 * without reading either field.
 */
package app.model2;

import app.unitpicker.Base;

public class BooleanRecord extends Base {
    protected Boolean boolValue;
    private RuntimeException runtimeError;

    private StringBuilder getStringBuilder() {
        return null;
    }

    public UnsupportedOperationException getUnsupportedOperation() {
        return null;
    }
}
