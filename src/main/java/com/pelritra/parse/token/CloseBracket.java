/*
 * Closing-bracket token: evaluating it always throws ParserError, and matches checks whether it
 * pairs with a given opening token.
 */
package com.pelritra.parse.token;

import app.model.ExpressionList;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.pelritra.parse.base.ParserError;

public class CloseBracket implements Evaluable {
    private char bracket;

    public CloseBracket() {
        this('}');
    }

    public CloseBracket(char bracket) {
        this.bracket = bracket;
    }

    public int getBracket() {
        return bracket;
    }

    @Override
    public ExpressionList evaluate(TexParser parser) {
        throw new ParserError();
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList stack) {
        throw new ParserError();
    }

    public boolean matches(BgCharToken openBracket) {
        // A null opener matches anything. Braces, square brackets and parentheses must pair with
        // an opener of the same kind, so ']' against a '{' opener fails. Any other closing
        // character matches every opener.
        if (openBracket == null) return true;
        switch (getBracket()) {
            case '}':
                return openBracket.getCode() == (int) '{';
            case ']':
                return openBracket.getCode() == (int) '[';
            case ')':
                return openBracket.getCode() == (int) '(';
            default:
                return true;
        }
    }

    @Override
    public String toText(TexParser parser) {
        // The text comes from the parser's group-close character, whatever bracket this token
        // holds.
        return new String(Character.toChars(parser.groupCloseChar()));
    }

    @Override
    public Object clone() {
        return new CloseBracket(bracket);
    }

}
