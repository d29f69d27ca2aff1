/*
 * Names five bitwise built-in functions and builds them. Each create method wraps its name
 * constant in a new Function, so two calls give two separate objects with the same name. As
 * written, parseFunction returns null for any map.
 */
package calc.parser.operators;

import app.model.ValueMap;
import app.engine.token.function.Function;
import math.expr.token.Token;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.NotActiveException;
import java.io.Writer;

/**
 * 按位内置函数
 */
public class BitFunctions {
    /**
     * These strings are the exact names handed to Function, so each create method must stay paired
     * with its constant; for example, createRotateRight uses ROTATE_RIGHT.
     */
    public static final String ROTATE_LEFT = "RotateLeft";
    public static final String ROTATE_RIGHT = "RotateRight";
    public static final String BIT_COUNT = "BitCount";
    public static final String BIT_LENGTH = "BitLength";
    public static final String NEG = "Neg";

    private FileNotFoundException fileError;

    public static Function createRotateLeft() {
        return new Function(ROTATE_LEFT);
    }

    public static Token parseFunction(ValueMap map) {
        return null;
    }

    public static Function createRotateRight() {
        return new Function(ROTATE_RIGHT);
    }

    public static Function createBitCount() {
        return new Function(BIT_COUNT);
    }

    public static Function createBitLength() {
        return new Function(BIT_LENGTH);
    }

    public static Function createNeg() {
        return new Function(NEG);
    }

    protected NotActiveException getActiveError() {
        return null;
    }

    public InputStream getInput() {
        return null;
    }

    protected Writer getWriter() {
        return null;
    }
}
