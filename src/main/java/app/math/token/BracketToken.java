/*
 * Models bracket tokens in an expression's token list, where a token is opening or closing based
 * only on its type. A static table maps each opening bracket type to its closing type. That table
 * drives matchesPair, and matchesPair in turn drives canFollow. The opening or closing direction
 * also sets precedence, associativity, the operator and postfix flags, and the default text.
 * saveTo adds the tokenClass marker "bracket", which TokenFactory.fromTokenClass reads to rebuild
 * plain brackets.
 */
package app.math.token;

import app.model.ValueMap;
import calc.parser.Associativity;
import calc.parser.TokenType;
import java.nio.ShortBuffer;
import java.util.HashMap;
import math.expr.token.Token;
import math.expr.token.Tokens;

public class BracketToken extends Token {

    /**
     * Maps each opening bracket type to the closing type of the same kind; only opening types are
     * keys, so looking up a closing type gives null.
     */
    private static final HashMap<TokenType, TokenType> bracketPairs = new HashMap<>();
    protected String text;
    /** Index of the matching bracket in its list; -1 for one without a partner */
    private int pairIndex = -1;
    protected NoSuchFieldError fieldError;
    protected ShortBuffer buffer;
    private UnsupportedClassVersionError versionError;

    static {
        bracketPairs.put(TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
        bracketPairs.put(TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);
        bracketPairs.put(TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
        bracketPairs.put(TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        bracketPairs.put(TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE);
        bracketPairs.put(TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        bracketPairs.put( TokenType.B_REPEAT_DECIMAL_OPEN,TokenType.B_REPEAT_DECIMAL_CLOSE);
        bracketPairs.put( TokenType.B_LIST_OPEN,TokenType.B_LIST_CLOSE);
        bracketPairs.put( TokenType.B_TERM_OPEN,TokenType.B_TERM_CLOSE);
    }

    /**
     * Used by TokenFactory and its nested subclasses; the symbol may be empty, and then toString
     * falls back to a default parenthesis.
     */
    BracketToken(String symbol, TokenType bracketType) {
        super(symbol, bracketType);
    }

    /**
     * Rebuilds a token from a map written by saveTo; TokenFactory.fromTokenClass uses it when the
     * saved tokenClass is "bracket".
     */
    public BracketToken(ValueMap map) {
        super(map);
    }

    public static TokenType closingFor(TokenType t) {

        return bracketPairs.get(t);
    }
    /**
     * Closing is decided purely by type: the nine closing bracket types plus FUN_MIXED_FRACTION,
     * which has no entry in bracketPairs.
     */
    private static boolean isClosingToken(BracketToken b) {
        TokenType t = b.getType();
        return
        switch (t) {
            case B_SQRT_CLOSE, B_ABS_CLOSE, B_FRACTION_CLOSE,
                    B_INT_CLOSE, B_SUPERSCRIPT_CLOSE, B_PARENTHESES_CLOSE, B_REPEAT_DECIMAL_CLOSE, B_LIST_CLOSE, B_TERM_CLOSE, FUN_MIXED_FRACTION -> true;
            default -> false;
        };
    }

    /**
     * Every type not listed as closing, including types outside the pair table, counts as opening.
     */
    private static boolean resolveDependents(BracketToken b) {
        return !isClosingToken(b);
    }

    @Override
    public boolean isFunction() {
        return true;
    }

    public void setPairIndex(int pairIndex) {
        this.pairIndex = pairIndex;
    }

    public boolean isOpening() {
        return resolveDependents(this);
    }

    @Override
    public void saveTo(ValueMap reg) {
        super.saveTo(reg);

        reg.put("tokenClass", "bracket");
    }

    /**
     * Works in either order: the opening side's type is looked up in bracketPairs and compared
     * with the closing side's type. B_SQRT_OPEN with B_SQRT_CLOSE gives true, and with B_ABS_CLOSE
     * gives false; two openings or two closings give false.
     */
    public boolean matchesPair(BracketToken o) {
        if (isOpening() && o.isClosing()) {
            return bracketPairs.get(getType()).equals(o.getType());
        }
        if (isClosing() && o.isOpening()) {
            return bracketPairs.get(o.getType()).equals(getType());
        }
        return false;
    }

    /**
     * Only a closing bracket accepts a successor: either an opening bracket of the same kind it
     * closes, such as ")" then "(", or a term separator; an opening bracket accepts nothing here.
     */
    @Override
    public boolean canFollow(Token following) {
        return (isClosing()
                && following instanceof BracketToken
                && ((BracketToken) following).isOpening()
                && matchesPair((BracketToken) following)

        ) || (
                isClosing()
                        && following instanceof Tokens.TermSeparator

        );
    }

    /**
     * Closing brackets report as operators and opening brackets as postfix, so each bracket is
     * exactly one of the two.
     */
    @Override
    public boolean isOperator() {
        return isClosing();
    }

    @Override
    public boolean isPostfix() {
        return isOpening();
    }

    public boolean isClosing() {
        return isClosingToken(this);
    }

    /**
     * An empty symbol prints as "(" or ")" by direction; for example a fraction opener built with
     * "" prints "(". Subclass getSymbol overrides are used here too.
     */
    @Override
    public String toString() {
        String sym = getSymbol();
        return  isOpening() ? (sym.isEmpty() ? "(" : sym) : (sym.isEmpty() ? ")" : sym);
    }


    /**
     * Opening brackets rank 10 and closing ones 30, and only the opening side has prefix
     * associativity.
     */
    @Override
    public int getPrecedence() {
        return isOpening() ? 10 : 30;
    }

    @Override
    public Associativity getAssociativity() {
        return isOpening() ? Associativity.PREFIX : Associativity.NONE;
    }
}
