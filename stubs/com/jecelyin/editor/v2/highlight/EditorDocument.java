/*
 * Stand-in for com.jecelyin.editor.v2.highlight.EditorDocument (an outside text editor library),
 * which no registry serves. Holds a copy of the editor's text, kept in step by insert and remove,
 * with its line map, and splits a line into tokens with the syntax mode set on it.
 */
package com.jecelyin.editor.v2.highlight;

import android.content.Context;

import org.editor.text.syntax.LineMap;
import org.editor.text.syntax.LineSegment;
import org.editor.text.syntax.token.LineTokens;
import org.editor.text.syntax.token.SyntaxMode;

public class EditorDocument {
    private final StringBuilder text = new StringBuilder();
    private final LineMap lineMap = new LineMap();
    private CharSequence buffer;
    private SyntaxMode mode;
    private boolean linesValid = true;

    public void setMode(SyntaxMode mode, Context context) {
        this.mode = mode;
    }

    /** The buffer whose edits this document follows; a copy out of step with it is taken anew. */
    public void attach(CharSequence buffer) {
        this.buffer = buffer;
    }

    public void insert(int offset, CharSequence inserted) {
        text.insert(Math.min(offset, text.length()), inserted);
        linesValid = false;
    }

    public void remove(int offset, int length) {
        int start = Math.min(offset, text.length());
        text.delete(start, Math.min(text.length(), start + length));
        linesValid = false;
    }

    public boolean canHighlight() {
        return mode != null;
    }

    public LineMap getLineMap() {
        if (buffer != null && buffer.length() != text.length()) {
            text.setLength(0);
            text.append(buffer);
            linesValid = false;
        }
        if (!linesValid) {
            lineMap.rebuild(text);
            linesValid = true;
        }
        return lineMap;
    }

    /** Puts the characters of the line, without its '\n', into the segment from index 0. */
    public void getLineText(int line, LineSegment segment) {
        LineMap lines = getLineMap();
        int start = lines.getLineStartOffset(line);
        int end = lines.getLineEndOffset(line);
        segment.count = end - start;
        segment.offset = 0;
        if (segment.array.length < segment.count) {
            segment.array = new char[segment.count];
        }
        text.getChars(start, end, segment.array, 0);
    }

    public void tokenizeLine(int line, LineTokens tokens) {
        LineMap lines = getLineMap();
        mode.tokenize(text.subSequence(lines.getLineStartOffset(line), lines.getLineEndOffset(line)), tokens);
    }
}
