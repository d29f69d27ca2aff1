/*
 * Extends Base with two exception fields. Each of its three accessors returns null, whatever state
 * those fields hold.
 */
package app.model2;

import app.unitpicker.Base;

public class BuilderHolder extends Base {
    protected ArithmeticException arithmetic;
    public NullPointerException nullPointer;

    public ProcessBuilder getProcessBuilder() {
        return null;
    }

    protected StringBuilder getStringBuilder() {
        return null;
    }

    protected ExceptionInInitializerError getInitializerError() {
        return null;
    }
}
