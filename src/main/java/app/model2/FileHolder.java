/*
 * Extends Base with a public RandomAccessFile and a protected name.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.RandomAccessFile;

public class FileHolder extends Base {
    public RandomAccessFile randomAccess;
    protected String name;
}
