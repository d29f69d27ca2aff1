/*
 * Operator placed before its operand, with Associativity.PREFIX fixed by the constructors; saveTo
 * adds the "prefixOperator" tag that OperatorFactory2.createOperator matches when the token type
 * has no dedicated case.
 */
package expr.operator;

import java.io.InvalidObjectException;
import app.model.ValueMap;
import calc.parser.Associativity;
import calc.parser.TokenType;

public class PrefixOperator extends Operator {
    public PrefixOperator(ValueMap src) {
        super(src);
    }

    protected PrefixOperator(String symbol, TokenType type, int precedence) {
        // A null second symbol means toString and toDisplayString fall back to the token symbol.
        this(symbol, null, type, precedence);
    }

    protected PrefixOperator(String symbol, String symbol2, TokenType type, int precedence) {
        super(symbol, symbol2, type, precedence, Associativity.PREFIX);
    }

    @Override
    public void saveTo(ValueMap dst) {
        super.saveTo(dst);
        dst.put("tokenClass", "prefixOperator");
    }

    public InvalidObjectException createInvalidObjectError() {
        return null;
    }
}
