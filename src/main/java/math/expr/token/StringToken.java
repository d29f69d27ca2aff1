package math.expr.token;

import app.model.ValueMap;
import calc.parser.TokenType;
import math.layout.view.ParserFlags;

/** For representing quote-delimited strings */
public class StringToken extends Token {
    public StringToken(final ValueMap map) {
        super(map);
    }

    /**
     * Construct with a single character
     * @param c the character
     */
    public StringToken(final char c) {
        super(Character.toString(c), TokenType.STRING);
    }

    /**
     * Construct with a string value
     * @param s the text
     */
    public StringToken(final CharSequence s) {
        super(s.toString(), TokenType.STRING);
    }

    @Override
    public boolean isStringLiteral() {
        return true;
    }

    @Override
    public String toString() {
        if (ParserFlags.quoteStrings) {
            return "\"" + super.toString() + "\"";
        } else {
            return super.toString();
        }
    }
}
