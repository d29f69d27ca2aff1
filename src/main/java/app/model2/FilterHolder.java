/*
 * Extends Base with two protected getters, one for a filter stream and one for a Byte, and both
 * return null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.FilterOutputStream;

public class FilterHolder extends Base {
    protected FilterOutputStream getFilterOutput() {
        return null;
    }

    protected Byte getByte() {
        return null;
    }
}
