/*
 * Maps lower-cased function names to their exact spelling in two static tables, one for vector
 * functions and one for matrix functions. Static initializers fill both tables once, when the
 * class loads. isVectorFunction and isMatrixFunction lower-case the query and test for a table
 * entry, so matching ignores case. The lookups only test whether a key is present; they never read
 * the stored spellings. The instance fields and the accessors that return null play no part in the
 * lookups.
 */
package app.engine.eval.rules;

import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.math.MathContext;
import java.nio.MappedByteBuffer;
import java.util.HashMap;

/**
 * Lookup tables for vector and matrix function names
 */

public class FunctionNameTable {
    /**
     * Holds five entries, each keyed by the lower-cased name with the exact spelling as its value.
     */
    private static final HashMap<String, String> vectorNames = new HashMap<>();
    /**
     * Assigned in the second static block, which runs after the first; final makes that one
     * assignment its only value.
     */
    private static final HashMap<String, String> matrixNames;

    static {
        // Keys go through the same toLowerCase call that the lookups use, so the stored keys and
        // the queries are lower-cased alike.
        vectorNames.put("Diagonal".toLowerCase(), "Diagonal");
        vectorNames.put("Eigenvalues".toLowerCase(), "Eigenvalues");
        vectorNames.put("Cross".toLowerCase(), "Cross");
        vectorNames.put("Projection".toLowerCase(), "Projection");
        vectorNames.put("UnitVector".toLowerCase(), "UnitVector");
    }

    static {
        matrixNames = new HashMap<>();
        matrixNames.put("Array".toLowerCase(), "Array");
        matrixNames.put("CholeskyDecomposition".toLowerCase(), "CholeskyDecomposition");
        matrixNames.put("ConjugateTranspose".toLowerCase(), "ConjugateTranspose");
        matrixNames.put("DesignMatrix".toLowerCase(), "DesignMatrix");
        matrixNames.put("DiagonalMatrix".toLowerCase(), "DiagonalMatrix");
        matrixNames.put("Eigenvectors".toLowerCase(), "Eigenvectors");
        matrixNames.put("Dot".toLowerCase(), "Dot");
        matrixNames.put("FourierMatrix".toLowerCase(), "FourierMatrix");
        matrixNames.put("HilbertMatrix".toLowerCase(), "HilbertMatrix");
        matrixNames.put("IdentityMatrix".toLowerCase(), "IdentityMatrix");
        matrixNames.put("Inverse".toLowerCase(), "Inverse");
        matrixNames.put("JacobiMatrix".toLowerCase(), "JacobiMatrix");
        matrixNames.put("LowerTriangularize".toLowerCase(), "LowerTriangularize");
        matrixNames.put("LUDecomposition".toLowerCase(), "LUDecomposition");
        matrixNames.put("MatrixPower".toLowerCase(), "MatrixPower");
        matrixNames.put("NullSpace".toLowerCase(), "NullSpace");
        matrixNames.put("PseudoInverse".toLowerCase(), "PseudoInverse");
        matrixNames.put("QRDecomposition".toLowerCase(), "QRDecomposition");
        matrixNames.put("RowReduce".toLowerCase(), "RowReduce");
        matrixNames.put("SingularValueDecomposition".toLowerCase(), "SingularValueDecomposition");
        matrixNames.put("ToeplitzMatrix".toLowerCase(), "ToeplitzMatrix");
        matrixNames.put("Transpose".toLowerCase(), "Transpose");
        matrixNames.put("UpperTriangularize".toLowerCase(), "UpperTriangularize");
        matrixNames.put("VandermondeMatrix".toLowerCase(), "VandermondeMatrix");
    }

    public MappedByteBuffer mappedBuffer;
    public FileOutputStream outputStream;
    private NoSuchFieldError pendingError;

    /**
     * Check if the name is a matrix function
     *
     * @param name name of function
     * @return true if it is matrix
     */
    public static boolean isMatrixFunction(String name) {
        // Lower-cases name before the lookup, so "transpose" and "TRANSPOSE" both match the 24
        // matrix names; a null name throws NullPointerException, and a missing key gives null,
        // which returns false.
        return matrixNames.get(name.toLowerCase()) != null;
    }

    protected InputStreamReader getReader() {
        return null;
    }

    private MathContext getMathContext() {
        return null;
    }

    /**
     * Applies the same rule to the five vector names: "cross" returns true, but "Dot" returns
     * false here because it is listed only in the matrix table.
     */
    public static boolean isVectorFunction(String name) {
        return vectorNames.get(name.toLowerCase()) != null;
    }
}
