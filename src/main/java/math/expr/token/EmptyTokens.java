package math.expr.token;

import app.model.ValueMap;
import calc.parser.TokenType;

/** Commands to support empty tokens */
public class EmptyTokens
{
    /** Empty block symbol */
    public static final String EMPTY_BLOCK_SYMBOL = "\u25A1";

    /** Private constructor */
    private EmptyTokens() {
    }

    /**
     * Create an empty block token
     * @return empty block token
     */
    public static Token createEmptyBlock() {
        return new Token(EMPTY_BLOCK_SYMBOL, TokenType.EMPTY_BLOCK);
    }

    /**
     * Provisional factory method
     * @param type what version to create
     * @param map values to initialize it
     * @return a new empty token if a version is supported
     */
    public static Token create(final TokenType type, final ValueMap map) {
        switch (type) {
            case EMPTY_BLOCK:
                return new Token(map);

            default:
                return null;
        }
    }
}
