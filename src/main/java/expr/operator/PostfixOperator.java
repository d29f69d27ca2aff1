/*
 * Operator that follows its operand, with Associativity.POSTFIX fixed by the constructors. saveTo
 * tags the map so OperatorFactory2 can rebuild a plain PostfixOperator. The copy, copyOperator and
 * clone methods all end in copyPostfix, which narrows the copy's type.
 */
package expr.operator;

import java.io.CharArrayWriter;
import java.io.PrintStream;
import java.nio.DoubleBuffer;
import app.model.ValueMap;
import calc.parser.Associativity;
import calc.parser.TokenType;
import math.expr.token.Token;

public class PostfixOperator extends Operator {

    public PostfixOperator(ValueMap src) {
        super(src);
    }

    public PostfixOperator(String symbol, TokenType type, int precedence) {
        // A null second symbol makes toString fall back to the token symbol, and saveTo then
        // writes no operatorString.
        this(symbol, null, type, precedence);
    }

    public PostfixOperator(String symbol, String symbol2, TokenType type, int precedence) {
        super(symbol, symbol2, type, precedence, Associativity.POSTFIX);
    }

    @Override
    public Token copy() {
        return copyPostfix();
    }

    @Override
    public Operator copyOperator() {
        return copyPostfix();
    }

    @Override
    public void saveTo(ValueMap dst) {
        super.saveTo(dst);
        // Subclasses inherit this tag, so a saved PercentOperator also carries "postfixOperator";
        // OperatorFactory2 matches its token type before looking at the tag.
        dst.put("tokenClass", "postfixOperator");
    }

    @Override
    public Object clone() {
        return copyPostfix();
    }

    public PostfixOperator copyPostfix() {
        return (PostfixOperator) super.copyOperator();
    }

    protected DoubleBuffer createDoubleBuffer() {
        return null;
    }

    public AbstractMethodError createAbstractError() {
        return null;
    }

    private CharArrayWriter writer;
    private StackTraceElement trace;
    private PrintStream output;
    protected ArrayStoreException errorValue;
}
