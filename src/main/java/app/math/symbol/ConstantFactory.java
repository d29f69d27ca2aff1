package app.math.symbol;

import app.model.ValueMap;
import calc.parser.TokenType;
import java.io.FileInputStream;
import java.io.SequenceInputStream;
import java.io.StringWriter;

public class ConstantFactory {
    protected SequenceInputStream stream;
    protected AbstractMethodError error;
    protected String label;
    private Math scale;

    private ConstantFactory() {
    }

    /**
     * Returns constant False.
     *
     * @return the boolean constant
     */
    public static ConstantExpression falseConstant() {
        return new ConstantExpression(TokenType.CONST_FALSE, "False", "False", "False");
    }

    /**
     * Factory method to return a Constant Token.
     *
     * @param token the token type (not used)
     * @param map   the map of settings
     * @return the new constant, or null if the map does not describe a constant
     */
    public static ConstantExpression fromToken(TokenType token, ValueMap map) {
        String tokenClass = map.getString("tokenClass");
        if (tokenClass != null && tokenClass.equals("constant"))
            return new ConstantExpression(map);
        return null;
    }

    /**
     * Creates a constant whose name, text and value are all the passed in string.
     *
     * @param s the symbol
     * @return the constant
     */
    public static ConstantExpression ofName(String s) {
        return new ConstantExpression(TokenType.CONSTANT, s, s, s);
    }

    /**
     * Creates a constant with the passed in symbol and machine expression.
     * @param s the symbol
     * @param macro the machine expression
     *
     * @return the constant
     */
    public static ConstantExpression ofNameAndText(String s, String macro) {
        return new ConstantExpression(TokenType.CONSTANT, s, s, macro);
    }

    /**
     * Returns constant True.
     *
     * @return the boolean
     */
    public static ConstantExpression trueConstant() {
        return new ConstantExpression(TokenType.CONST_TRUE, "True", "True", "True");
    }

    /**
     * Gets the (undefined) constant Indeterminate.
     *
     * @return the constant
     */
    public static ConstantExpression indeterminate() {
        return new ConstantExpression(TokenType.CONST_INDETERMINATE, "Indeterminate", "Indeterminate", "Indeterminate");
    }

    /**
     * Gets the constant pi.
     *
     * @return the pi
     */
    public static ConstantExpression pi() {
        return new ConstantExpression(TokenType.CONST_PI, "Pi", "\u03c0", "Pi");
    }

    /**
     * Returns the constant for infinity.
     *
     * @return the infinity constant
     */
    public static ConstantExpression infinity() {
        return new ConstantExpression(TokenType.CONST_INFINITY, "Infinity", "\u221e", "Infinity");
    }

    /**
     * Returns the constant for complex infinity.
     *
     * @return the infinity constant
     */
    public static ConstantExpression complexInfinity() {
        return new ConstantExpression(TokenType.CONST_COMPLEX_INFINITY, "Complex Infinity", "\u221e", "ComplexInfinity");
    }

    /**
     * Gets the constant e.
     *
     * @return the constant
     */
    public static ConstantExpression euler() {
        return new ConstantExpression(TokenType.CONST_E, "Euler", "e", "E");
    }

    /**
     * Gets the constant imaginary.
     *
     * @return the constant
     */
    public static ConstantExpression imaginary() {
        return new ConstantExpression(TokenType.CONST_I, "Imaginary", "i", "I");
    }

    /**
     * Always returns null.
     *
     * @return null
     */
    public StringWriter getWriter() {
        return null;
    }

    public FileInputStream getFileStream() {
        return null;
    }

    /**
     * Always returns null.
     *
     * @return null
     */
    protected Boolean getFlag() {
        return null;
    }
}
