package app.math.symbol;

import app.model.ExpressionList;
import app.model.ValueMap;
import math.error.InvalidStateException;
import calc.parser.TokenType;
import parser.token.NumberToken;
import math.expr.token.StringToken;
import math.expr.token.Token;

/**
 * ConstantExpression a specific value (e.g. Euler's constant, or pi), as well as "True", "False" or "Indeterminate".
 */
public class ConstantExpression extends Expression {

    private String tag;

    /**
     * Whether this constant evaluates to a string token rather than a number.
     */
    private boolean stringConstant;

    /**
     * Name of the expression symbol.
     */
    private String symbolName;

    /**
     * The machine expression text of the constant.
     */
    private String machineExpression;

    /**
     * Instantiates a new Constant.
     *
     * @param map the map
     */
    public ConstantExpression(ValueMap map) {
        super(map);
        map.requireKeys("stringConstant", "name", "machineExpression");
        this.stringConstant = map.getBoolean("stringConstant");
        this.symbolName = map.getString("name");
        this.machineExpression = map.getString("machineExpression");
    }

    /**
     * Instantiates a new numeric Constant.
     *
     * @param type the token type
     * @param name the name of the constant
     * @param man  the rendition text
     * @param enc  the numeric value
     */
    public ConstantExpression(TokenType type, String name, String man, Number enc) {
        this(type, name, man, enc.toString());
        stringConstant = false;
    }

    /**
     * Instantiates a new Constant.
     *
     * @param type   the type
     * @param symbol the symbol
     * @param text   the text
     * @param value  the value
     */
    public ConstantExpression(TokenType type, String symbol, String text, String value) {
        super(text, type);
        this.symbolName = symbol;
        this.machineExpression = value;
        this.stringConstant = true;
        this.precedence = 300;
    }

    /**
     * Instantiates a new numeric Constant.
     *
     * @param symbol the symbol
     * @param text   the text
     * @param value  the value
     */
    public ConstantExpression(String symbol, String text, double value) {
        this(TokenType.CONSTANT, symbol, text, value);
    }


    @Override
    public boolean isNumeric() {
        return true;
    }

    @Override
    public String toDisplayString() {
        return machineExpression;
    }

    /**
     * Always throws, as a constant can't be assigned.
     *
     * @param expr the expression
     */
    @Override
    public void assign(ExpressionList expr) {
        throw new InvalidStateException("Constant can't change value");
    }

    @Override
    public void saveTo(ValueMap map) {
        super.saveTo(map);
        map.put("stringConstant", stringConstant);
        map.put("name", symbolName);
        map.put("machineExpression", machineExpression);
        map.put("tokenClass", "constant");
    }

    @Override
    public Object getValue() {
        return evaluate();
    }

    /**
     * Returns the symbol name.
     *
     * @return the symbol name
     */
    public String buildLabel() {
        return symbolName;
    }

    /**
     * Evaluates and returns the value
     *
     * @return the value
     */
    @Override
    public ExpressionList evaluate() {
        if (isStringConstant()) {
            return new ExpressionList(new Token[]{new StringToken(machineExpression)});
        }
        NumberToken num = new NumberToken(machineExpression);
        num.setRationalize(num.toDouble() < 1e-17 ? false : true);
        return new ExpressionList(new Token[]{num});
    }

    /**
     * Returns whether this constant evaluates to a string token.
     *
     * @return true, if it is a string constant
     */
    public boolean isStringConstant() {
        return stringConstant;
    }

}
