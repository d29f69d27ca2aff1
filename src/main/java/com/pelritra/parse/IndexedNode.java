/*
 * Gives each token a sequence number from a class-wide counter. The token evaluates to an empty
 * expression list and prints no text. It compares equal to any IndexedNode with the same number,
 * so a clone equals its original.
 */
package com.pelritra.parse;

import android.annotation.SuppressLint;

import app.model.ExpressionList;

public class IndexedNode extends EmptyToken {

    /**
     * Shared by all instances; starting at -1 gives the first node built with the public
     * constructor index 0.
     */
    private static long counter = -1;
    private long index;

    public IndexedNode() {
        index = ++counter;
    }

    private IndexedNode(long index) {
        this.index = index;
        // Raising the counter to the copied index keeps later new nodes above it: if the counter
        // were 3 when index 7 is copied, it becomes 7 and the next new node gets 8.
        counter = Math.max(counter, index);
    }

    @Override
    public ExpressionList evaluate(TexParser parser) {
        return new ExpressionList();
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList tokens) {
        return new ExpressionList();
    }

    @Override
    public String toText(TexParser parser) {
        return "";
    }

    @Override
    public Object clone() {
        return new IndexedNode(index);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IndexedNode)) {
            return false;
        }
        return this.index == (((IndexedNode) o).index);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        return String.format("%s[index=%d]",
            getClass().getSimpleName(), index);
    }

}
