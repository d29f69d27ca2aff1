package app.engine.token.function;

import app.model.ValueMap;
import calc.parser.TokenType;
import math.expr.token.Token;

/**
 * Creates the function tokens; the symbols are the engine's function names.
 */
public class SymbolFactory {
    private SymbolFactory() {}

    public static Function createFunction(String name) {
        return new Function(name);
    }

    /** Shown as symbol, handed to the engine as name */
    public static Function create(String symbol, String name) {
        return new Function(symbol, name);
    }

    /** The function that a comma outside any function makes: a list */
    public static Function createDefaultFunction() {
        return new Function("List", TokenType.FUN_LIST);
    }

    public static Function createSqrt() {
        return new Function("Sqrt", TokenType.FUN_SQRT);
    }

    /** n-th root, arguments n and the radicand */
    public static Function createSurd() {
        return new Function("Surd", TokenType.FUN_I_SURD);
    }

    /** Shown as ln, the engine's one-argument Log */
    public static Function createLn() {
        return new Function("ln", "Log");
    }

    /** Log with base, arguments base and value */
    public static Function createLogBase() {
        return new Function("Log", TokenType.FUN_LOG_N);
    }

    public static Function createLimit() {
        return new Function("LimitAt", TokenType.FUN_LIMIT);
    }

    public static Function createDerivative() {
        return new Function("D", TokenType.FUN_DERIVATIVE);
    }

    public static Function createIntegral() {
        return new Function("Integrate", TokenType.FUN_UNDEFINED_INTEGRATE);
    }

    public static Function createDefiniteIntegral() {
        return new Function("Integrate", TokenType.FUN_DEFINED_INTEGRATE);
    }

    public static Function createSum() {
        return new Function("Sum", TokenType.FUN_SUM);
    }

    public static Function createProduct() {
        return new Function("Product", TokenType.FUN_PRODUCT);
    }

    public static MatrixFunction createMatrix() {
        return new MatrixFunction(TokenType.FUN_MATRIX, 0, 0);
    }

    /** Rebuilds a function token that saveTo wrote, else null */
    public static Token createSymbol(TokenType type, ValueMap map) {
        if (!Token.FUNCTION.equals(map.getString(Token.TOKEN_CLASS))) {
            return null;
        }
        if (type == TokenType.FUN_MATRIX || type == TokenType.FUN_VECTOR) {
            return new MatrixFunction(map);
        }
        return new Function(map);
    }
}
