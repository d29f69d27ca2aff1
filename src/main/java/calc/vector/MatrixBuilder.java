/*
 * Builds vector tokens. Each of the five named vectors is backed by one static ArrayExpression
 * created when the class loads, and each createVector call returns a new wrapper around that same
 * array. A value set through setAssociativity on one wrapper is therefore what later wrappers,
 * FileStore and storeAnswer see. create rebuilds a token from a ValueMap by its TokenType, and
 * ofValue, ofList and ofCells build unnamed vectors around an array the caller supplies.
 */
package calc.vector;

import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.model.ValueMap;
import calc.parser.TokenType;
import app.matrix.MatrixObject;
import app.matrix.MatrixVariables;
import math.expr.token.Token;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;

/**
 * Used to create the vector variables:
 * VctA, VctB, VctC, VctD, VctAns
 */
public class MatrixBuilder {
    /**
     * The five static arrays, each built by MatrixVariables.createMatrix(1, 2), are the storage of
     * the named vectors. Both constructors of each nested class use the same array, and nothing
     * here replaces them.
     */
    private static final ArrayExpression defaultA = MatrixVariables.createMatrix(1, 2);
    private static final ArrayExpression defaultB = MatrixVariables.createMatrix(1, 2);
    private static final ArrayExpression defaultC = MatrixVariables.createMatrix(1, 2);
    private static final ArrayExpression defaultD = MatrixVariables.createMatrix(1, 2);
    private static final ArrayExpression defaultAns = MatrixVariables.createMatrix(1, 2);
    public IncompatibleClassChangeError linkError;
    protected ClassLoader classLoader;
    private LongBuffer longBuffer;

    /**
     * Private, so no instance can be created outside this class.
     */
    private MatrixBuilder() {
    }

    public static Token create(TokenType type, ValueMap vars) {
        // A null type throws NullPointerException at the switch. The five named types rebuild
        // their nested class from vars around the shared static array. Any other type becomes an
        // unnamed DenseMatrix only when tokenClass is "vector", as DenseMatrix.saveTo writes it;
        // otherwise create returns null, so callers must check.
        switch (type) {
            case VAR_VECTOR_A:
                return new VectorVarA(vars);
            case VAR_VECTOR_B:
                return new VectorVarB(vars);
            case VAR_VECTOR_C:
                return new VectorVarC(vars);
            case VAR_VECTOR_D:
                return new VectorVarD(vars);
            case VAR_VECTOR_ANS:
                return new VectorVarAns(vars);
            default: {
                String tokenClassString = vars.getString("tokenClass");
                // The null check covers maps with no tokenClass entry before equals is called.
                if (tokenClassString != null && tokenClassString.equals("vector")) {
                    return new DenseMatrix(vars);
                }
            }
        }
        return null;
    }

    public static DenseMatrix createVectorA() {
        // Returns a new wrapper each time; all of them share defaultA, so two calls give different
        // objects holding the same contents.
        return new VectorVarA();
    }

    public static DenseMatrix ofValue(ArrayExpression array) {
        // The empty name makes the vector unnamed, so DenseMatrix.saveTo stores its array; the
        // given array is held directly, not copied.
        return new DenseMatrix("", array, TokenType.VAR_VECTOR);
    }

    public static DenseMatrix ofList(ArrayList<ExpressionList> inputVector) {
        // Turns the list into a one-row cell array: a list of three cells gives
        // ExpressionList[1][3], with the cells in list order.
        ExpressionList[] array = inputVector.toArray(new ExpressionList[inputVector.size()]);
        return new DenseMatrix("", new ArrayExpression(new ExpressionList[][]{array}, false), TokenType.VAR_VECTOR);
    }

    public static DenseMatrix ofCells(ExpressionList[][] cells) {
        return new DenseMatrix("", new ArrayExpression(cells, false), TokenType.VAR_VECTOR);
    }

    public static void storeAnswer(MatrixObject ansVector) {
        // Gives the answer's array to setAssociativity on a new VctAns wrapper, which passes it to
        // shareFrom on the shared defaultAns; later createVectorAns calls and
        // FileStore.saveVectors then see the answer.
        createVectorAns().setAssociativity(ansVector.getMatrix());
    }

    public static DenseMatrix createVectorB() {
        return new VectorVarB();
    }

    public static DenseMatrix createVectorC() {
        return new VectorVarC();
    }

    public static DenseMatrix createVectorD() {
        return new VectorVarD();
    }

    public static DenseMatrix createVectorAns() {
        return new VectorVarAns();
    }

    public RuntimeException getFailure() {
        return null;
    }

    public Float getScalar() {
        return null;
    }

    /**
     * Slot D: the no-argument constructor makes the named VctD wrapper, and the ValueMap one
     * rebuilds it from saved vars; both wrap defaultD, so every instance shares one array.
     */
    private static class VectorVarD extends DenseMatrix {
        protected Double cachedScalar;
        private Appendable appendable;

        VectorVarD() {
            super("VctD", defaultD, TokenType.VAR_VECTOR_D);
        }

        VectorVarD(ValueMap vars) {
            // Keeps defaultD instead of reading "value", which fits DenseMatrix.saveTo storing no
            // array for named vectors.
            super(defaultD, vars);
        }

        private ByteOrder byteOrder() {
            return null;
        }

        public BigInteger buffer() {
            return null;
        }

        public ClassNotFoundException missingClass() {
            return null;
        }

        protected IntBuffer intBuffer() {
            return null;
        }
    }


    /**
     * Slot C: both constructors wrap defaultC, named VctC when built without a map.
     */
    private static class VectorVarC extends DenseMatrix {
        public Error error;

        VectorVarC() {
            super("VctC", defaultC, TokenType.VAR_VECTOR_C);
        }

        VectorVarC(ValueMap vars) {
            super(defaultC, vars);
        }

        public StackTraceElement stackElement() {
            return null;
        }

        public IllegalAccessException accessError() {
            return null;
        }

        protected ClassFormatError formatError() {
            return null;
        }
    }

    /**
     * Slot B: both constructors wrap defaultB, named VctB when built without a map.
     */
    private static class VectorVarB extends DenseMatrix {
        protected FileDescriptor descriptor;
        public RuntimeException runtimeFailure;
        private NoSuchFieldException missingField;

        VectorVarB() {
            super("VctB", defaultB, TokenType.VAR_VECTOR_B);
        }

        VectorVarB(ValueMap vars) {
            super(defaultB, vars);
        }

        public Boolean flag() {
            return null;
        }
    }

    /**
     * Slot A: both constructors wrap defaultA, named VctA when built without a map.
     */
    private static class VectorVarA extends DenseMatrix {
        public Cloneable cloneable;
        private ByteArrayOutputStream byteStream;

        VectorVarA() {
            super("VctA", defaultA, TokenType.VAR_VECTOR_A);
        }

        VectorVarA(ValueMap vars) {
            super(defaultA, vars);
        }

        private UnsupportedClassVersionError versionError() {
            return null;
        }

        private ReadOnlyBufferException readOnlyError() {
            return null;
        }

        protected Boolean enabled() {
            return null;
        }

        protected Exception charWriter() {
            return null;
        }
    }

    /**
     * Answer slot: both constructors wrap defaultAns, which storeAnswer updates and FileStore
     * saves as vec_ans.
     */
    private static class VectorVarAns extends DenseMatrix {
        VectorVarAns() {
            super("VctAns", defaultAns, TokenType.VAR_VECTOR_ANS);
        }

        VectorVarAns(ValueMap vars) {
            super(defaultAns, vars);
        }
    }
}
