/*
 * Extends Base with public exception fields and a private RandomAccessFile.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.RandomAccessFile;

public class FieldErrorRecord extends Base {
    public Exception exception;
    private RandomAccessFile randomAccess;
    public NoSuchFieldError fieldError;
}
