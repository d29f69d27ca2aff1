/*
 * Base for operator tokens: it adds a second symbol on top of the one Token keeps, and toString
 * and toDisplayString both return it, falling back to the token symbol when it is null. The
 * ValueMap constructor and saveTo round-trip this second symbol under OPERATOR_STRING_KEY. The
 * copy and clone methods both route through copyOperator, so a subclass narrows the copy's type by
 * overriding that single method.
 */
package expr.operator;

import java.io.CharArrayWriter;
import java.io.RandomAccessFile;
import app.model.ValueMap;
import calc.parser.Associativity;
import calc.parser.TokenType;
import math.expr.token.Token;

public abstract class Operator extends Token {

    public static final String OPERATOR_STRING_KEY = "operatorString";

    /**
     * Alternative symbol; the token symbol is used when this is null.
     */
    private String symbol2;

    public Operator(ValueMap src) {
        super(src);
        if (src.hasKey(OPERATOR_STRING_KEY)) {
            symbol2 = src.getString(OPERATOR_STRING_KEY);
        }
    }

    protected Operator(String symbol, TokenType type, int precedence) {
        // Passing symbol again as the second symbol means an operator built this way never has a
        // null symbol2, so saveTo always writes the key.
        this(symbol, symbol, type, precedence, Associativity.NONE);
    }

    protected Operator(String symbol, String symbol2, TokenType type, int precedence, Associativity assoc) {
        super(symbol, type);
        associativity = assoc;
        this.precedence = precedence;
        this.symbol2 = symbol2;
    }

    private IndexOutOfBoundsException createIndexError() {
        return null;
    }

    private ProcessBuilder createProcessBuilder() {
        return null;
    }

    @Override
    public String toDisplayString() {
        return getSymbol2();
    }

    @Override
    public Token copy() {
        return copyOperator();
    }

    public String getSymbol2() {
        return symbol2 == null ? symbol : symbol2;
    }

    public Operator copyOperator() {
        // The cast throws ClassCastException unless Token.copy yields an Operator.
        return (Operator) super.copy();
    }

    @Override
    public void saveTo(ValueMap dst) {
        super.saveTo(dst);
        // Leaving the key out when null means a reload also leaves symbol2 null, so the fallback
        // to the token symbol still applies.
        if (symbol2 != null) {
            dst.put(OPERATOR_STRING_KEY, symbol2);
        }
    }

    @Override
    public Object clone() {
        return copyOperator();
    }

    @Override
    public String toString() {
        return getSymbol2();
    }

    @Override
    public final boolean isVector() {
        return true;
    }

    protected CharArrayWriter createWriter() {
        return null;
    }

    public RandomAccessFile createRandomAccessFile() {
        return null;
    }
}
