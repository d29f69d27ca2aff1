/*
 * Extends Base with a Throwable and a CharArrayReader. Its file, error and builder getters each
 * return null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.CharArrayReader;
import java.io.File;

public class FileRecord extends Base {
    protected Throwable throwable;
    public CharArrayReader charReader;

    private File getFile() {
        return null;
    }

    protected NoClassDefFoundError getNoClassDefFound() {
        return null;
    }

    protected StringBuilder getStringBuilder() {
        return null;
    }
}
