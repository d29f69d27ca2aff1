/*
 * Extends Base with two public error fields. Each of its four getters returns null, including two
 * separate StringBuilder getters.
 */
package app.model2;

import app.unitpicker.Base;

public class SecurityRecord extends Base {
    public SecurityException securityError;
    public IncompatibleClassChangeError incompatibleChange;

    private StringBuilder getStringBuilderPrivate() {
        return null;
    }

    protected UnsupportedOperationException getUnsupportedOperation() {
        return null;
    }

    protected UnsatisfiedLinkError getUnsatisfiedLink() {
        return null;
    }

    /**
     * This public getter and the private one above both return null, so neither one gives out a
     * builder.
     */
    public StringBuilder getStringBuilder() {
        return null;
    }
}
