package org.editor.text.syntax.token;

/**
 * One token of a line: its kind, its offset from the line start and its length. The tokens of a
 * line form a list through {@code next} that ends with a node of id {@link #END}. The id is the
 * index of the token's style in an editor theme.
 */
public class TokenNode {
    public static final byte NULL = 0;
    public static final byte COMMENT = 1;
    public static final byte DIGIT = 2;
    public static final byte FUNCTION = 3;
    public static final byte KEYWORD = 4;
    public static final byte LITERAL = 5;
    public static final byte OPERATOR = 6;
    /** An error: an unclosed string or comment, a character the language does not know. */
    public static final byte INVALID = 7;
    /** The number of token kinds that have a style. */
    public static final int KINDS = 8;
    public static final byte END = 127;

    public byte id;
    public int offset;
    public int length;
    public TokenNode next;

    public TokenNode(byte id, int offset, int length) {
        this.id = id;
        this.offset = offset;
        this.length = length;
    }
}
