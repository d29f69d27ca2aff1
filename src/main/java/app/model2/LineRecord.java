/*
 * Extends Base with a line-number reader and a raw Comparable. Its private PrintStream getter
 * returns null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.LineNumberReader;
import java.io.PrintStream;

public class LineRecord extends Base {
    public LineNumberReader lineReader;
    protected Comparable comparable;

    private PrintStream getPrintStream() {
        return null;
    }
}
