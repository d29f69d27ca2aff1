/*
 * Extends Base with a count, a Process and a double buffer, and has no methods.
 */
package app.model2;

import app.unitpicker.Base;

import java.nio.DoubleBuffer;

public class ProcessRecord extends Base {
    public Integer count;
    public Process process;
    protected DoubleBuffer doubleBuffer;
}
