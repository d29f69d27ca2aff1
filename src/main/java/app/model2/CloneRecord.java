/*
 * Extends Base with a public clone error. Its StringBuilder and Appendable getters both return
 * null.
 */
package app.model2;

import app.unitpicker.Base;

public class CloneRecord extends Base {
    public CloneNotSupportedException cloneError;

    private StringBuilder getStringBuilder() {
        return null;
    }

    protected Appendable getAppendable() {
        return null;
    }
}
