/*
 * Reads a string one character at a time, returning the character code or -1 once past the end,
 * and can rewind to a single remembered position.
 */
package com.mivavel.parser;

public class CharStream {
    private int markPosition = 0;
    private int position = 0;
    private String input;
    private int length;


    public CharStream(String str) {
        this.input = str;
        this.length = str.length();
        this.lock = this;
    }

    public int read() {
        if (position >= length) {
            return -1;
        }
        return input.charAt(position++);
    }

    public void mark(int readAheadLimit) {
        if (readAheadLimit < 0) {
            throw new IllegalArgumentException("Read-ahead limit < 0");
        }
        this.markPosition = this.position;
    }

    public void reset() {
        // Without a prior mark, markPosition is still 0, so this rewinds to the start of the
        // input.
        this.position = this.markPosition;
    }

    protected final Object lock;
}
