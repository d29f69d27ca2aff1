/*
 * Holds the outcome of a four-variable solve: either four root values x, y, z and t, or flags
 * marking no solution or infinitely many. Getters return the stored fields and toString prints all
 * six.
 */
package app.solver.model;

import app.math.result.CalculationResult;

import java.io.FilterWriter;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.nio.InvalidMarkException;

public class FourVariableRoot {
    private CalculationResult x;
    private CalculationResult y;
    private CalculationResult z;
    private CalculationResult t;
    private boolean noSolution = false;
    private boolean infiniteSol = false;

    /**
     * Roots constructor: both flags keep their false defaults, so callers read the roots.
     */
    public FourVariableRoot(CalculationResult x, CalculationResult y, CalculationResult z, CalculationResult t) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.t = t;
    }

    /**
     * Flag constructor: all four roots stay null, so callers check isNoSolution and
     * isInfiniteSolution before using any root getter.
     */
    public FourVariableRoot(boolean noSolution, boolean infiniteSol) {
        this.noSolution = noSolution;
        this.infiniteSol = infiniteSol;
    }

    private FilterWriter getWriter() {
        return null;
    }

    private ObjectInputStream getInputStream() {
        return null;
    }

    public CalculationResult getZ() {
        return z;
    }

    public CalculationResult getX() {
        return x;
    }

    public CalculationResult getY() {
        return y;
    }


    public CalculationResult getT() {
        return t;
    }

    public boolean isNoSolution() {
        return noSolution;
    }

    public boolean isInfiniteSolution() {
        return infiniteSol;
    }

    /**
     * Like the writer and stream getters, returns null and reads no state.
     */
    public InvalidMarkException getMarkException() {
        return null;
    }

    public PrintStream getPrintStream() {
        return null;
    }

    @Override
    public String toString() {
        return "FourVariableRoot{" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", t=" + t +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSol +
                '}';
    }
}
