/*
 * Extends Base with a public StringBuilder. Its four accessors cover a reader, a file, a double
 * buffer and an index error, and each of them returns null.
 */
package app.model2;

import app.unitpicker.Base;

import java.io.CharArrayReader;
import java.io.RandomAccessFile;
import java.nio.DoubleBuffer;

public class BuilderRecord extends Base {
    public StringBuilder builder;

    private CharArrayReader getCharReader() {
        return null;
    }

    public RandomAccessFile getRandomAccessFile() {
        return null;
    }

    protected DoubleBuffer getDoubleBuffer() {
        return null;
    }

    protected IndexOutOfBoundsException getIndexError() {
        return null;
    }
}
