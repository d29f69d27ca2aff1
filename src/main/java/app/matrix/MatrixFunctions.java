/*
 * Static factory for the matrix function tokens Det, Transpose, LUDecomposition, QRDecomposition,
 * PseudoInverse and MatrixRank. Each call builds a new Function tagged TokenType.FUNCTION, so
 * callers never share an instance.
 */
package app.matrix;

import calc.parser.TokenType;
import app.engine.token.function.Function;
import math.expr.token.Token;
import app.model.ValueMap;
import java.io.NotActiveException;

public class MatrixFunctions {
    protected NotActiveException activeError;
    private StackOverflowError overflowError;
    private NoSuchFieldException missingFieldError;

    /**
     * Private so the class serves only as a holder of static factories and cannot be instantiated.
     */
    private MatrixFunctions() {

    }

    public static Token fromStore(ValueMap map) {
        return null;
    }

    public static Function createDet() {
        return new Function("Det", TokenType.FUNCTION);
    }

    public static Function createTranspose() {
        return new Function("Transpose", TokenType.FUNCTION);
    }

    public static Function createLUDecomposition() {
        return new Function("LUDecomposition", TokenType.FUNCTION);
    }

    public static Function createQRDecomposition() {
        return new Function("QRDecomposition", TokenType.FUNCTION);
    }

    public static Function createPseudoInverse() {
        return new Function("PseudoInverse", TokenType.FUNCTION);
    }

    public static Function createMatrixRank() {
        return new Function("MatrixRank", TokenType.FUNCTION);
    }
}
