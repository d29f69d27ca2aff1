package calc.result;

/**
 * The kind of term a calculation deals with.
 */
public enum ResultType {
    /**
     * The term is a decimal, such as: 2.5; 13.7035
     */
    DECIMAL,
    /**
     * The term is integer, such as: 3; -10; 5
     */
    INTEGER,
    /**
     * The term is a equation, such as: 2 x = 5
     */
    EQUATION,
    /**
     * The term is a system of equations,
     *  such as:   x + 3y = 9
     *             4x + 7y = 8
     */
    SYSTEM_OF_EQUATIONS,
    /**
     * The term is a polynomial, such as: x^3 - 4x^2 + 4x
     */
    POLYNOMIAL,
    /**
     * The term is a matrix, such as: [[1, 2], [3, 4]]
     */
    MATRIX,

    /**
     * The term is a vector, such as: [1, 2, 3]
     */
    VECTOR,

    /**
     * Can't calculated or encountered error.
     */
    UNDEFINED,


}
