package org.editor.text.syntax;

import java.util.Arrays;

/**
 * The start offset of every line of a text, lines counted from 0. A line ends before its '\n'.
 */
public class LineMap {
    private int[] starts = {0};
    private int lineCount = 1;
    private int length;

    /** Finds the lines of the text again. */
    public void rebuild(CharSequence text) {
        length = text.length();
        lineCount = 1;
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) == '\n') {
                if (lineCount == starts.length) {
                    starts = Arrays.copyOf(starts, lineCount * 2);
                }
                starts[lineCount++] = i + 1;
            }
        }
    }

    public int getLineCount() {
        return lineCount;
    }

    /** The line that holds the offset; an offset past the end is on the last line. */
    public int getLineOfOffset(int offset) {
        int index = Arrays.binarySearch(starts, 0, lineCount, offset);
        return index >= 0 ? index : Math.max(0, -index - 2);
    }

    public int getLineStartOffset(int line) {
        return starts[clamp(line)];
    }

    /** The offset just past the line's last character, its '\n' left out. */
    public int getLineEndOffset(int line) {
        line = clamp(line);
        return line + 1 < lineCount ? starts[line + 1] - 1 : length;
    }

    private int clamp(int line) {
        return Math.max(0, Math.min(line, lineCount - 1));
    }
}
