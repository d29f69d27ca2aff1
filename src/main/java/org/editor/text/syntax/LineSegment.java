package org.editor.text.syntax;

/**
 * The characters of one line: {@code count} characters of {@code array} from {@code offset}.
 * {@link #charAt} takes an index into the array.
 */
public class LineSegment {
    public char[] array = new char[0];
    public int offset;
    public int count;

    public char charAt(int index) {
        return array[index];
    }

    @Override
    public String toString() {
        return new String(array, offset, count);
    }
}
