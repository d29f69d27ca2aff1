package app.engine.token.function;

import app.model.ValueMap;
import calc.parser.Associativity;
import calc.parser.Precedence;
import calc.parser.TokenType;
import math.expr.token.Token;

/**
 * A function token such as Sin or Det, written before its bracketed arguments. Its symbol is the
 * name the engine knows; a second name, when given, is what the engine is handed instead.
 */
public class Function extends Token {
    private static final String NAME = "functionName";

    /** Engine name when it differs from the symbol, else null */
    private String name;

    /** Arguments counted by the parser: one, a comma adds one, empty brackets make none */
    private int argCount = 1;

    public Function(String symbol) {
        this(symbol, TokenType.FUNCTION);
    }

    public Function(String symbol, TokenType type) {
        super(symbol, type);
        associativity = Associativity.PREFIX;
        precedence = Precedence.PREC_290;
    }

    public Function(String symbol, String name) {
        this(symbol);
        this.name = name;
    }

    public Function(ValueMap map) {
        super(map);
        if (map.hasKey(NAME)) {
            name = map.getString(NAME);
        }
    }

    public int getArgCount() {
        return argCount;
    }

    /** A comma inside the brackets: one argument more */
    public void nextArgument() {
        argCount++;
    }

    /** Empty brackets: no argument */
    public void markArgument() {
        argCount = 0;
    }

    /** Back to the state before parsing, so the same token can be parsed again */
    public void finalizeFunction() {
        argCount = 1;
    }

    @Override
    public boolean isPrefix() {
        return true;
    }

    @Override
    public void saveTo(ValueMap map) {
        super.saveTo(map);
        map.put(TOKEN_CLASS, FUNCTION);
        if (name != null) {
            map.put(NAME, name);
        }
    }

    @Override
    public String toString() {
        return name != null ? name : getSymbol();
    }

    @Override
    public String toDisplayString() {
        return getSymbol();
    }
}
