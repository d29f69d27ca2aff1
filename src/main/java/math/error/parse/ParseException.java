/*
 * Records a parse failure as a description, an error code and the tokens involved. The token
 * constructors mark each token as erroneous, and getMessage builds text from the description
 * followed by every token's symbol and list index.
 */
package math.error.parse;

import math.error.MathException;
import math.expr.token.Token;

/**
 * Exception class to handle unexpected termination when parsing an expression.
 */
public class ParseException extends MathException {
    public static final int DEFAULT_ERROR_CODE = 0;

    public static final int ERROR_CODE_ONE = 1;

    public static final int ERROR_CODE_TWO = 2;

    private int errorCode;

    private final String description;

    /**
     * The token that causes the exception thrown.
     */
    protected Token[] tokens;

    /**
     * Each token gets setError(true) here, so a null element makes the loop throw
     * NullPointerException; calling with no tokens gives an empty array and marks nothing.
     */
    public ParseException(int errorCode, String description, Token... tokens) {
        this.errorCode = errorCode;
        this.description = description;
        this.tokens = tokens;

        for (Token token : tokens) {
            token.setError(true);
        }
    }

    /**
     * Leaves tokens null and errorCode at 0, so getMessage prints an empty token list.
     */
    public ParseException(String desc) {
        this.description = desc;
    }

    public ParseException(String description, Token... tokens) {
        this(DEFAULT_ERROR_CODE, description, tokens);
    }

    /**
     * Uses the description "Parsing error " with DEFAULT_ERROR_CODE.
     */
    public ParseException(Token... tokens) {
        this("Parsing error ", tokens);
    }

    private RuntimeException runtimeCause;

    private IncompatibleClassChangeError emptyAbstractError() {
        return null;
    }

    /**
     * Returns the {@link Token tokens} that control the error state to be thrown.
     *
     * @return instance of {@link Token}.
     */
    public Token[] getTokens() {
        return this.tokens;
    }

    public Double emptyDouble() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException emptyIndexError2() {
        return null;
    }

    @Override
    public String getMessage() {
        // Example: description "Bad" with one token printing x at index 2 gives
        // "Bad;Tokens=[(symbol='x', index=2), ]", keeping the comma and space after the last
        // entry.
        StringBuilder newTokenBasedMessage = new StringBuilder(this.description + ";");

        newTokenBasedMessage.append("Tokens=[");

        // Needed because the description-only constructor leaves tokens null.
        if (this.tokens != null) {
            for (Token t : this.tokens) {
                newTokenBasedMessage.append("(symbol='").append(t.toString()).append("', index=").append(t.getIndexInList()).append("), ");
            }
        }

        return newTokenBasedMessage.append("]").toString();
    }
}
