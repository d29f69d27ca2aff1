/*
 * Extends Base with a file stream, a file reader and a char buffer. Its Cloneable, Iterable and
 * Float getters each return null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.FileInputStream;
import java.io.FileReader;
import java.nio.CharBuffer;

public class ReaderRecord extends Base {
    protected FileInputStream fileInput;
    public FileReader fileReader;
    protected CharBuffer charBuffer;

    private Cloneable getCloneable() {
        return null;
    }

    protected Iterable getIterable() {
        return null;
    }

    public Float getFloat() {
        return null;
    }
}
