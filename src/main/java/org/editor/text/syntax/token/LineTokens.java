package org.editor.text.syntax.token;

/**
 * Collects the tokens of one line into a list that ends with an {@link TokenNode#END} node.
 */
public class LineTokens {
    private TokenNode first;
    private TokenNode last;

    /** Adds a token; one of the same kind that directly follows the last is joined to it. */
    public void add(byte id, int offset, int length) {
        if (length <= 0) {
            return;
        }
        if (last != null && last.id == id && last.offset + last.length == offset) {
            last.length += length;
            return;
        }
        TokenNode node = new TokenNode(id, offset, length);
        if (last == null) {
            first = node;
        } else {
            last.next = node;
        }
        last = node;
    }

    /** Ends the list, after which the line's tokens are read from {@link #getFirstToken()}. */
    public void end(int offset) {
        TokenNode node = new TokenNode(TokenNode.END, offset, 0);
        if (last == null) {
            first = node;
        } else {
            last.next = node;
        }
        last = node;
    }

    public TokenNode getFirstToken() {
        return first;
    }
}
