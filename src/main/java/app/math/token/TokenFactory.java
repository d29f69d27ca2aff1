/*
 * Builds bracket tokens in two ways: static create methods make fresh ones, and fromTokenClass
 * restores saved ones from a ValueMap. Each bracket kind with special behaviour is a nested
 * BracketToken subclass. Its no-map constructor sets the symbol, type and cursor or delete flags,
 * while its map constructor only passes the map up and sets none of those flags itself. Term and
 * integral brackets carry a showSymbol flag that saveTo writes and the map constructor reads back.
 * Several getSymbol overrides swap in square brackets when a global ParserFlags switch is on.
 * Parentheses and the repeat-decimal opener are plain BracketToken instances.
 */
package app.math.token;

import app.model.ValueMap;
import calc.parser.TokenType;
import math.expr.token.Token;
import math.layout.view.ParserFlags;

/**
 * Factory for creating bracket tokens.
 */
public class TokenFactory {
    /**
     * All members are static, so the factory is never instantiated.
     */
    private TokenFactory() {}
    /**
     * Hidden fraction opener with an empty symbol; it cannot be deleted, and the cursor cannot sit
     * right after it.
     */
    static class FractionOpenToken extends BracketToken {
        FractionOpenToken() {
            super("", TokenType.B_FRACTION_OPEN);
            setCanDelete(false);
            setCanPutCursorAfter(false);
        }

        FractionOpenToken(ValueMap map) {
            super(map);
        }
    }
    /**
     * Hidden fraction closer; it cannot be deleted, and the cursor cannot sit right before it.
     */
    static class FractionCloseToken extends BracketToken {
        FractionCloseToken() {
            super("", TokenType.B_FRACTION_CLOSE);
            setCanPutCursorBefore(false);
            setCanDelete(false);
        }

        FractionCloseToken(ValueMap map) {
            super(map);
        }
    }
    /**
     * Hidden square-root opener; only cursor placement before it is blocked, and deletability is
     * left as the base sets it.
     */
    static class SqrtOpenToken extends BracketToken {
        SqrtOpenToken() {
            super("", TokenType.B_SQRT_OPEN);
            setCanPutCursorBefore(false);
        }

        SqrtOpenToken(ValueMap map) {
            super(map);
        }
    }

    /**
     * A plain BracketToken with a visible "(" symbol; no cursor or delete flags are changed.
     */
    public static BracketToken createParenOpen() {
        return new BracketToken( "(", TokenType.B_PARENTHESES_OPEN );
    }

    /**
     * showSymbol picks the stored symbol "[" or an empty one; see IntOpenToken.getSymbol for what
     * is displayed.
     */
    public static BracketToken createIntOpen(boolean showSymbol) {
        return new IntOpenToken(showSymbol);
    }


    /**
     * Restores a token from its saved type and map. Each bracket type with a nested subclass gets
     * that subclass, so its getSymbol and canFollow overrides come back too. Parentheses and
     * repeat-decimal types have no case and fall to the default branch.
     */
    public static Token fromTokenClass(TokenType tokenType, ValueMap map) {
        switch(tokenType) {
            case B_SUPERSCRIPT_OPEN:
                return new SuperscriptOpenToken( map );
            case B_SUPERSCRIPT_CLOSE:
                return new SuperscriptCloseToken(map);
            case B_INT_CLOSE:
                return new IntCloseToken( map );
            case B_INT_OPEN:
                return new IntOpenToken(map);
            case B_TERM_CLOSE:
                return new TermCloseToken(map);
            case B_TERM_OPEN:
                return new TermOpenToken(map);
            case B_LIST_CLOSE:
                return new ListCloseToken(map);
            case B_LIST_OPEN:
                return new ListOpenToken( map );
            case B_FRACTION_OPEN:
                return new FractionOpenToken(map);
            case B_FRACTION_CLOSE:
                return new FractionCloseToken( map );
            case B_SQRT_OPEN:
                return new SqrtOpenToken(map);
            case B_SQRT_CLOSE:
                return new SqrtCloseToken(map);
            case B_ABS_OPEN:
                return new AbsOpenToken(map);
            case B_ABS_CLOSE:
                return new AbsCloseToken(map);
            // A null tokenClass gives null; "bracket", which BracketToken.saveTo always writes,
            // gives a plain BracketToken. A saved B_PARENTHESES_OPEN therefore returns as new
            // BracketToken(map).
            default:
                String tokenClass = map.getString("tokenClass");
                if (tokenClass == null) return null;
                if (tokenClass.equals( "bracket" )) return new BracketToken(map);
        }
        // Reached when tokenClass is set but is not "bracket".
        return null;
    }

    /**
     * Hidden square-root closer that cannot be deleted; its cursor flags are left unchanged.
     */
    static class SqrtCloseToken extends BracketToken {
        SqrtCloseToken() {
            super("", TokenType.B_SQRT_CLOSE);
            setCanDelete(false);
        }

        SqrtCloseToken(ValueMap map) {
            super(map);
        }

    }

    /**
     * Plain closing parenthesis with a visible ")" symbol, the partner of createParenOpen.
     */
    public static BracketToken createParenClose() {
        return new BracketToken(")", TokenType.B_PARENTHESES_CLOSE);
    }

    /**
     * Term opener whose displayed symbol depends on showSymbol. With showSymbol true, the stored
     * symbol is "(" but getSymbol shows "[". With both switches off, the symbol is empty and
     * BracketToken.toString prints "(".
     */
    static class TermOpenToken extends BracketToken {
        private boolean showSymbol;

        TermOpenToken(ValueMap map) {
            super(map);
            // Reads back the flag that saveTo below writes, so the display choice survives a save
            // and restore.
            this.showSymbol = map.getBoolean("showSymbol");
        }

        TermOpenToken(boolean showSymbol) {
            super(showSymbol ? "(" : "", TokenType.B_TERM_OPEN);
            this.showSymbol = showSymbol;
            setCanDelete(false);
            setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {

                // Either this token's flag or the global showTermBrackets switch forces "[",
                // overriding the stored symbol.
                if (showSymbol || ParserFlags.showTermBrackets) return "[";
           return super.getSymbol();
        }

        @Override
        public void saveTo(ValueMap map) {
            super.saveTo(map);
            map.put("showSymbol", showSymbol);
        }
    }

    /**
     * Term closer that cannot be deleted and blocks the cursor on both sides. Its stored symbol is
     * ")" or empty, but it displays "]" under the same rule as TermOpenToken.
     */
    static class TermCloseToken extends BracketToken {
        private boolean showSymbol;

        TermCloseToken(ValueMap map) {
            super(map);
            this.showSymbol = map.getBoolean("showSymbol");
        }

        TermCloseToken(boolean showSymbol) {
            super(showSymbol ? ")" : "", TokenType.B_TERM_CLOSE);
            this.showSymbol = showSymbol;
            setCanDelete(false);
            setCanPutCursorBefore(false);
            setCanPutCursorAfter(false);
        }

        @Override
        public String getSymbol() {
            // Mirrors TermOpenToken.getSymbol, so both sides of a term show square brackets
            // together when the global switch is on.
            if (showSymbol || ParserFlags.showTermBrackets) return "]";
            return super.getSymbol();
        }

        @Override
        public void saveTo(ValueMap map) {
            super.saveTo(map);
            map.put("showSymbol", showSymbol);
        }

        /**
         * Replaces the base rule: only a non-null B_TERM_OPEN may follow, so unlike
         * BracketToken.canFollow a term separator is not accepted.
         */
        @Override
        public boolean canFollow(Token following) {
            return following != null
                    && following.getType() == TokenType.B_TERM_OPEN;
        }

        /**
         * Returns true only for a non-null token of type B_TERM_CLOSE.
         */
        @Override
        public boolean canPrecede(Token following) {
            return following != null
                    && following.getType() == TokenType.B_TERM_CLOSE;
        }
    }

    public static BracketToken createListOpen() {
        return new ListOpenToken();
    }

    /**
     * Hidden superscript closer that cannot be deleted; it shows "]" only while
     * ParserFlags.showHiddenBrackets is on.
     */
    static class SuperscriptCloseToken extends BracketToken {
        SuperscriptCloseToken() {
            super("", TokenType.B_SUPERSCRIPT_CLOSE);
            setCanDelete(false);
        }

        @Override
        public String getSymbol() {
            if (ParserFlags.showHiddenBrackets) return "]";
            return super.getSymbol();
        }

        SuperscriptCloseToken(ValueMap map) {
            super(map);
        }
    }

    /**
     * Hidden superscript opener that blocks the cursor before it; it shows "[" only while
     * showHiddenBrackets is on.
     */
    static class SuperscriptOpenToken extends BracketToken {
        SuperscriptOpenToken() {
            super("", TokenType.B_SUPERSCRIPT_OPEN);
            setCanPutCursorBefore(false);
        }

        SuperscriptOpenToken(ValueMap map) {
            super(map);
        }

        @Override
        public String getSymbol() {
            if (ParserFlags.showHiddenBrackets) return "[";
            return super.getSymbol();
        }
    }

    public static BracketToken createSuperscriptOpen() {
        return new SuperscriptOpenToken();
    }

    public static BracketToken createSuperscriptClose() {
        return new SuperscriptCloseToken();
    }

    public static BracketToken createFractionOpen() {
        return new FractionOpenToken();
    }

    public static BracketToken createFractionClose() {
        return new FractionCloseToken();
    }

    public static BracketToken createSqrtOpen() {
        return new SqrtOpenToken();
    }

    public static BracketToken createSqrtClose() {
        return new SqrtCloseToken();
    }

    public static BracketToken createAbsOpen() {
        return new AbsOpenToken();
    }

    public static BracketToken createAbsClose() {
        return new AbsCloseToken();
    }

    /**
     * Same as createIntOpen(false): an integral opener with an empty stored symbol.
     */
    public static BracketToken createIntOpenPlain() {
        return createIntOpen(false);
    }

    /**
     * List opener whose stored symbol is "{", but toString always gives "(", bypassing the base
     * rule that prints the symbol.
     */
    static class ListOpenToken extends BracketToken {
        ListOpenToken() {
            super("{", TokenType.B_LIST_OPEN);
        }

        ListOpenToken(ValueMap map) {
            super(map);
        }

        @Override
        public String toString() {
            return "(";
        }
    }

    public static BracketToken createIntClose(boolean showSymbol) {
        return new IntCloseToken(showSymbol);
    }

    public static BracketToken createListClose() {
        return new ListCloseToken();
    }

    /**
     * Plain BracketToken with an empty symbol, so it prints "(", and no cursor or delete flags are
     * set.
     */
    public static Token createRepeatDecimalOpen() {
        return new BracketToken("", TokenType.B_REPEAT_DECIMAL_OPEN);
    }

    /**
     * Unlike the opener, this returns a subclass that cannot be deleted.
     */
    public static Token createRepeatDecimalClose() {
        return new RepeatDecimalCloseToken();
    }

    /**
     * The argument is the showSymbol flag of TermOpenToken.
     */
    public static Token createTermOpen(boolean b) {
        return new TermOpenToken(b);
    }
    public static Token createTermOpenPlain() {
        return createTermOpen(false);
    }

    public static Token createTermClose(boolean b) {
        return new TermCloseToken(b);
    }

    public static Token createTermClosePlain() {
        return createTermClose(false);
    }

    /**
     * List closer with stored symbol "}" that prints ")" and cannot be deleted, unlike
     * ListOpenToken.
     */
    static class ListCloseToken extends BracketToken {
        ListCloseToken() {
            super("}", TokenType.B_LIST_CLOSE);
            setCanDelete(false);
        }

        ListCloseToken(ValueMap map) {
            super(map);
        }

        @Override
        public String toString() {
            return ")";
        }
    }


    public static BracketToken createIntClosePlain() {
        return createIntClose(false);
    }

    /**
     * Integral opener that blocks the cursor on both sides; deletability is left unchanged.
     */
    static class IntOpenToken extends BracketToken {
        private boolean showSymbol;

        IntOpenToken(ValueMap map) {
            super(map);
            this.showSymbol = map.getBoolean("showSymbol");
        }

        IntOpenToken(boolean showSymbol) {
            super(showSymbol ? "[" : "", TokenType.B_INT_OPEN);
            this.showSymbol = showSymbol;
            setCanPutCursorBefore(false);
            setCanPutCursorAfter(false);
        }

        @Override
        public String getSymbol() {
            // The global switch is checked first, but both branches give "[", so either condition
            // is enough; otherwise the stored symbol is used.
            if (ParserFlags.showHiddenBrackets) return "[";
            if (showSymbol) return "[";
            return super.getSymbol();
        }

        @Override
        public void saveTo(ValueMap map) {
            super.saveTo(map);
            map.put("showSymbol", showSymbol);
        }
    }

    /**
     * Hidden absolute-value closer that cannot be deleted; its cursor flags are unchanged.
     */
    static class AbsCloseToken extends BracketToken {
        AbsCloseToken() {
            super("", TokenType.B_ABS_CLOSE);
            setCanDelete(false);
        }

        AbsCloseToken(ValueMap map) {
            super(map);
        }

    }

    /**
     * Hidden absolute-value opener; it explicitly allows the cursor after it and blocks it before.
     */
    static class AbsOpenToken extends BracketToken {
        AbsOpenToken() {
            super("", TokenType.B_ABS_OPEN);
            setCanPutCursorAfter(true);
            setCanPutCursorBefore(false);
        }

        AbsOpenToken(ValueMap map) {
            super(map);
        }
    }

    /**
     * Integral closer that cannot be deleted and blocks the cursor before it. It shows "]" when
     * showHiddenBrackets or its own showSymbol is set.
     */
    static class IntCloseToken extends BracketToken {
        private boolean showSymbol;

        IntCloseToken(ValueMap map) {
            super(map);
            this.showSymbol = map.getBoolean("showSymbol");
        }

        IntCloseToken(boolean showSymbol) {
            super(showSymbol ? "]" : "", TokenType.B_INT_CLOSE);
            this.showSymbol = showSymbol;
            setCanDelete(false);
            setCanPutCursorBefore(false);
        }

        @Override
        public String getSymbol() {
            if (ParserFlags.showHiddenBrackets) return "]";
            if (showSymbol) return "]";
            return super.getSymbol();
        }

        @Override
        public void saveTo(ValueMap map) {
            super.saveTo(map);
            map.put("showSymbol", showSymbol);
        }
    }

    /**
     * Repeat-decimal closer that cannot be deleted. With no map constructor, fromTokenClass
     * restores a saved one as a plain BracketToken through its "bracket" tokenClass.
     */
    static class RepeatDecimalCloseToken extends BracketToken {
        RepeatDecimalCloseToken() {
            super("", TokenType.B_REPEAT_DECIMAL_CLOSE);
            setCanDelete(false);
        }
    }
}
