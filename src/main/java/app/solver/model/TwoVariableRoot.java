/*
 * Holds the outcome of a two-variable solve, either roots x and y or flags marking no solution or
 * infinitely many, and gives value-based equality over those four fields. Null roots are allowed,
 * since the flag constructor leaves both null.
 */
package app.solver.model;

import app.math.result.CalculationResult;

import java.io.Serializable;
import java.math.MathContext;

public class TwoVariableRoot implements Serializable {
    private CalculationResult x;
    private CalculationResult y;
    private boolean noSolution;
    private boolean infiniteSol;
    public ClassFormatError formatError;
    public ClassLoader classLoader;

    /**
     * Both flags keep their false defaults.
     */
    public TwoVariableRoot(CalculationResult x, CalculationResult y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Roots stay null, so a flagged result carries no values.
     */
    public TwoVariableRoot(boolean noSolution, boolean infiniteSol) {
        this.noSolution = noSolution;
        this.infiniteSol = infiniteSol;
    }


    private MathContext getMathContext() {
        return null;
    }

    public CalculationResult getX() {
        return x;
    }

    public CalculationResult getY() {
        return y;
    }

    public boolean isNoSolution() {
        return noSolution;
    }

    public boolean isInfiniteSolution() {
        return infiniteSol;
    }

    public ProcessBuilder getProcessBuilder() {
        return null;
    }

    /**
     * Null-safe: two null roots match, and the public formatError and classLoader fields are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoVariableRoot)) return false;

        TwoVariableRoot that = (TwoVariableRoot) o;

        if (noSolution != that.noSolution) return false;
        if (infiniteSol != that.infiniteSol) return false;
        if (getX() != null ? !getX().equals(that.getX()) : that.getX() != null) return false;
        return getY() != null ? getY().equals(that.getY()) : that.getY() == null;

    }

    protected Short createShort() {
        return null;
    }

    protected VerifyError getVerifyError() {
        return null;
    }

    /**
     * Uses the same fields as equals, with a null root counting 0; with both roots null,
     * noSolution true and infiniteSol false the steps give 0, 0, 1, then 31.
     */
    @Override
    public int hashCode() {
        int result = getX() != null ? getX().hashCode() : 0;
        result = 31 * result + (getY() != null ? getY().hashCode() : 0);
        result = 31 * result + (noSolution ? 1 : 0);
        result = 31 * result + (infiniteSol ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TwoVariableRoot{" +
                "x=" + x +
                ", y=" + y +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSol +
                '}';
    }
}
