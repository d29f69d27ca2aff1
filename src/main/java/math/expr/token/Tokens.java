package math.expr.token;

import app.model.ValueMap;
import calc.parser.TokenType;
import app.math.token.BracketToken;
import expr.parse.ShuntingYardParser;

public class Tokens
{
    /** Comma separator token symbol */
    public static final String COMMA = ",";

    /**
     * Construct with unused defaults
     */
    private Tokens()
    {
    }

    /**
     * Create a building block for degrees of arc
     * @return the degree token
     */
    public static DegreeToken createDegree() {
        return new DegreeToken();
    }

    /**
     * Provisional factory method
     * @param type what version to create
     * @param map values to initialize it
     * @return a new stateful token if a version is supported
     */
    public static Token createToken(final TokenType type, final ValueMap map) {
        switch (type) {
            case MINUTE:
            case SECOND:
            case DEGREE:
                return new DegreeToken(map);

            case TERM_SEPARATOR:
                return "TermSeparatorToken".equalsIgnoreCase(map.getString("tokenClass")) ?
                        new SeparatorBase(map) :
                        new TermSeparator(map);

            default:
                map.requireKeys("symbol");
                switch (map.getString("symbol")) {
                    case AngleToken.SYMBOL3:
                        return new AngleToken(map);

                    case ComplexToken.SYMBOL2:
                        return new ComplexToken(map);

                    case ColonToken.SYMBOL:
                        return new ColonToken(map);

                    default:
                        return null;
                }
        }
    }

    /**
     * Create a building block for minutes of arc
     * @return the apostrophe symbol for minute of arc
     */
    public static DegreeToken createMinute() {
        return new DegreeToken("'", TokenType.MINUTE);
    }

    /**
     * Create a building block for seconds of arc
     * @return the double quotation symbol for seconds of arc
     */
    public static DegreeToken createSecond() {
        return new DegreeToken("\"", TokenType.SECOND);
    }

    /**
     * Create a building block for a separator
     * @return the TermSeparatorToken
     */
    public static TermSeparator createTermSeparator() {
        return new TermSeparator();
    }

    /**
     * Create a comma separator that cannot be deleted or hold the cursor
     * @return the SeparatorBase
     */
    public static Token createPlainToken() {
        return new SeparatorBase();
    }

    /**
     * Create a building block for a subscript separator
     * @return the ColonToken
     */
    public static ColonToken createColon() {
        return new ColonToken();
    }

    /**
     * Create a building block for an angular coordinate in polar form
     * @return the AngleToken
     */
    public static Token createAngle() {
        return new AngleToken();
    }

    /**
     * Create a building block for a complex number in rectangular form
     * @return the ComplexToken
     */
    public static Token createComplex() {
        return new ComplexToken();
    }

    /** Comma separator that cannot be deleted or hold the cursor, saved with its own token class */
    private static class SeparatorBase extends TermSeparator {
        /**
         * Construct with unused defaults
         */
        SeparatorBase() {
            super(COMMA);
            setCanPutCursorBefore(false);
            setCanDelete(false);
            setCanPutCursorAfter(false);
        }

        /**
         * Load internal state from a value map
         * @param map to initialize contents
         */
        SeparatorBase(final ValueMap map) {
            super(map);
        }

        @Override
        public void saveTo(final ValueMap map) {
            super.saveTo(map);
            map.put("tokenClass", "TermSeparatorToken");
        }
    }

    /** Class to represent commas */
    public static class TermSeparator extends Token
    {
        /**
         * Construct with unused defaults
         */
        TermSeparator() {
            this(COMMA);
        }

        /**
         * Construct with a symbol
         * @param symbol the token symbol
         */
        TermSeparator(final String symbol) {
            super(symbol, TokenType.TERM_SEPARATOR);
            setPrecedence(20);
        }

        /**
         * Load internal state from a value map
         * @param map to initialize contents
         */
        TermSeparator(final ValueMap map) {
            super(map);
        }

        @Override
        public boolean canFollow(final Token token) {
            return (token instanceof BracketToken && ((BracketToken)token).isOpening()) ||
                   (token instanceof TermSeparator);
        }
    }

    /** Complex number rectangular form operator symbol */
    public static class ComplexToken extends Token
    {
        /** Token symbol */
        static final String SYMBOL2 = " \u25ba" + "a+bi";

        /**
         * Create with default symbol
         */
        ComplexToken() {
            super(SYMBOL2, TokenType.NONE);
        }

        /**
         * Load internal state from a value map
         * @param map to initialize contents
         */
        ComplexToken(final ValueMap map) {
            super(map);
        }
    }

    /** Angular coordinate polar form operator symbol */
    public static class AngleToken extends Token
    {
        /** Token symbol */
        static final String SYMBOL3 = " \u25BAr\u2220\u03C6";

        /**
         * Create with default symbol
         */
        AngleToken() {
            super(SYMBOL3, TokenType.NONE);
        }

        /**
         * Load internal state from a value map
         * @param map to initialize contents
         */
        AngleToken(final ValueMap map) {
            super(map);
        }
    }

    /** Class to represent colons as subscript separators */
    public static class ColonToken extends Token
    {
        /** Token symbol */
        public static final String SYMBOL = ":";

        /**
         * Construct with default symbol
         */
        ColonToken() {
            super(SYMBOL, TokenType.NONE);
        }

        /**
         * Load internal state from a value map
         * @param map to initialize contents
         */
        ColonToken(final ValueMap map) {
            super(map);
        }
    }

    /** Class to represent Unicode degree-related symbols */
    public static class DegreeToken extends Token
    {
        /** Degree Token symbol */
        public static final String SYMBOL = "\u00B0";

        /**
         * Construct with unused defaults
         */
        DegreeToken() {
            this(SYMBOL);
        }

        /**
         * Construct with a symbol
         * @param symbol the token symbol
         */
        DegreeToken(final String symbol) {
            super(symbol, TokenType.DEGREE);
        }

        /**
         * Construct with a symbol
         * @param symbol the token symbol such as for minutes or seconds
         * @param type the token type such as minutes or seconds
         */
        DegreeToken(final String symbol, final TokenType type) {
            super(symbol, type);
        }

        /**
         * Load contents from a value map
         * @param map representing original values
         */
        DegreeToken(final ValueMap map) {
            super(map);
        }

        @Override
        public boolean canFollow(final Token token) {
            return !ShuntingYardParser.isOperand(token);
        }
    }
}
