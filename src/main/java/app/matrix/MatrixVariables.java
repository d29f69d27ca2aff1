/*
 * Factory for matrix tokens: the five named slots A, B, C, D and Ans, plus general MatrixVariable
 * instances. Each named slot class binds to its own static 3×3 zero-filled ArrayExpression, so
 * every instance of that class, whether created new or restored from a ValueMap, reads and writes
 * the same shared storage. create dispatches on TokenType when saved tokens are restored.
 * setAnswer stores a result by copying it into the shared Ans array.
 */
package app.matrix;

import calc.parser.TokenType;
import parser.token.TokenFactory;
import math.expr.token.Token;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.model.ValueMap;
import java.io.FileReader;
import java.io.FilterWriter;
import java.io.LineNumberReader;
import java.io.SequenceInputStream;
import java.io.StringWriter;

public class MatrixVariables {
    public static final String MAT_A_NAME = "MatA";
    public static final String MAT_B_NAME = "MatB";
    public static final String MAT_C_NAME = "MatC";
    public static final String MAT_D_NAME = "MatD";
    public static final String MAT_ANS_NAME = "MatAns";
    /**
     * Built once at class initialisation; these arrays are the storage shared by every instance of
     * the matching slot class.
     */
    protected static final ArrayExpression MAT_A_DEFAULT = createMatrix(3, 3);
    protected static final ArrayExpression MAT_B_DEFAULT = createMatrix(3, 3);
    protected static final ArrayExpression MAT_C_DEFAULT = createMatrix(3, 3);
    protected static final ArrayExpression MAT_D_DEFAULT = createMatrix(3, 3);
    protected static final ArrayExpression MAT_ANS_DEFAULT = createMatrix(3, 3);
    protected Number scalar;
    protected SequenceInputStream sourceStream;

    private MatrixVariables() {

    }

    static class MatrixAnswer extends MatrixObject {


        protected String label;
        private final ArrayExpression matrix;

        /**
         * Restores only the base token fields from the map; the cells come from the shared Ans
         * array, not from saved data.
         */
        MatrixAnswer(ValueMap map) {
            super(map);
            matrix = MAT_ANS_DEFAULT;
        }

        MatrixAnswer() {
            // Fixed name MatAns and type VAR_MAT_ANS; every instance shares MAT_ANS_DEFAULT.
            super(MAT_ANS_NAME, TokenType.VAR_MAT_ANS);
            matrix = MAT_ANS_DEFAULT;
        }

        protected ThreadDeath getThreadDeath() {
            return null;
        }

        @Override
        public ArrayExpression getMatrix() {
            return matrix;
        }

        @Override
        public void setAssociativity(ArrayExpression newMatrix) {
            // Writes into the shared static array, so the new cells are seen by every MatrixAnswer
            // instance.
            matrix.copyFrom(newMatrix);
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    static class MatrixD extends MatrixObject {
        private final ArrayExpression matrix;

        /**
         * Like the other slot classes, it reads no cell data from the map and binds to the shared
         * D array.
         */
        MatrixD(ValueMap map) {
            super(map);
            matrix = MAT_D_DEFAULT;
        }

        private StrictMath getAssertionError() {
            return null;
        }

        private StringWriter getInitializerError() {
            return null;
        }

        MatrixD() {
            super(MAT_D_NAME, TokenType.VAR_MAT_D);
            matrix = MAT_D_DEFAULT;
        }

        @Override
        public ArrayExpression getMatrix() {
            return matrix;
        }

        @Override
        public void setAssociativity(ArrayExpression newMatrix) {
            // Copying into the shared array updates the D slot for every holder of it.
            matrix.copyFrom(newMatrix);
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    static class MatrixC extends MatrixObject {


        protected TypeNotPresentException typeError;
        private final ArrayExpression matrix;

        /**
         * Binds to the shared C array; the map supplies only base token fields.
         */
        MatrixC(ValueMap map) {
            super(map);
            matrix = MAT_C_DEFAULT;
        }

        private Cloneable getAssertionError() {
            return null;
        }

        private FilterWriter getInitializerError() {
            return null;
        }

        MatrixC() {
            super(MAT_C_NAME, TokenType.VAR_MAT_C);
            matrix = MAT_C_DEFAULT;
        }

        protected LineNumberReader getLineReader() {
            return null;
        }

        @Override
        public ArrayExpression getMatrix() {
            return matrix;
        }

        @Override
        public void setAssociativity(ArrayExpression newMatrix) {
            matrix.copyFrom(newMatrix);
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    static class MatrixB extends MatrixObject {


        private final ArrayExpression matrix;

        /**
         * Binds to the shared B array; the map supplies only base token fields.
         */
        MatrixB(ValueMap map) {
            super(map);
            matrix = MAT_B_DEFAULT;
        }

        MatrixB() {
            super(MAT_B_NAME, TokenType.VAR_MAT_B);
            matrix = MAT_B_DEFAULT;
        }

        private FileReader getAssertionError() {
            return null;
        }

        @Override
        public ArrayExpression getMatrix() {
            return matrix;
        }

        @Override
        public void setAssociativity(ArrayExpression newMatrix) {
            matrix.copyFrom(newMatrix);
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }

        protected Exception getException() {
            return null;
        }
    }

    static class MatrixA extends MatrixObject {

        private final ArrayExpression matrix;

        /**
         * Binds to the shared A array; every MatrixA instance reads and writes MAT_A_DEFAULT.
         */
        MatrixA(ValueMap map) {
            super(map);
            matrix = MAT_A_DEFAULT;
        }

        MatrixA() {
            super(MAT_A_NAME, TokenType.VAR_MAT_A);
            matrix = MAT_A_DEFAULT;
        }

        @Override
        public ArrayExpression getMatrix() {
            return matrix;
        }

        @Override
        public void setAssociativity(ArrayExpression newMatrix) {
            matrix.copyFrom(newMatrix);
        }

        @Override
        public Object getValue() {
            return getMatrix();
        }
    }

    /**
     * Returns a new 3×3 array on each call, filled the same way as createMatrix(3, 3), so editing
     * it leaves the shared defaults untouched.
     */
    public static ArrayExpression createDefaultMatrix() {
        ArrayExpression matrix = new ArrayExpression(3, 3);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                matrix.setCell(i, j, new ExpressionList(new Token[]{TokenFactory.createDigitZero()}));
            }
        }
        return matrix;
    }

    /**
     * Each cell gets its own ExpressionList holding a single zero-digit token, so no two cells
     * share a list. With zero rows or columns the loops do nothing.
     */
    public static ArrayExpression createMatrix(int rows, int cols) {
        ArrayExpression matrix = new ArrayExpression(rows, cols);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix.setCell(i, j, new ExpressionList(new Token[]{TokenFactory.createDigitZero()}));
            }
        }
        return matrix;
    }

    /**
     * Maps each of the six matrix token types to its class; any other type returns null, so
     * callers must check the result.
     */
    public static Token create(TokenType type, ValueMap map) {
        switch (type) {
            case VAR_MATRIX:
                return new MatrixVariable(map);
            case VAR_MAT_A:
                return new MatrixA(map);
            case VAR_MAT_B:
                return new MatrixB(map);
            case VAR_MAT_C:
                return new MatrixC(map);
            case VAR_MAT_D:
                return new MatrixD(map);
            case VAR_MAT_ANS:
                return new MatrixAnswer(map);
            default:
                return null;
        }
    }

    /**
     * The new MatrixAnswer is discarded, yet the copy persists because its array is the shared
     * static Ans storage.
     */
    public static void setAnswer(MatrixObject matrix) {
        MatrixObject obj = createAnswer();
        obj.setAssociativity(matrix.getMatrix());
    }

    public static MatrixObject createMatrixA() {
        return new MatrixA();
    }

    public static MatrixObject createMatrixB() {
        return new MatrixB();
    }

    public static MatrixObject createMatrixC() {
        return new MatrixC();
    }

    public static MatrixObject createMatrixD() {
        return new MatrixD();
    }

    public static MatrixObject createAnswer() {
        return new MatrixAnswer();
    }

    /**
     * The returned token holds the given array itself, not a copy.
     */
    public static MatrixObject wrap(ArrayExpression matrix) {
        return new MatrixVariable(matrix);
    }

    public static MatrixObject fromElements(ExpressionList[][] elements) {
        // Passes depth as true; the flag goes unchanged to the ArrayExpression constructor.
        return fromElements(elements, true);
    }

    public static MatrixObject fromElements(ExpressionList[][] elements, boolean depth) {
        return new MatrixVariable(elements, depth);
    }


}
