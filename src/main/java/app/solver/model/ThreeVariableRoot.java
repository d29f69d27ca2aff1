/*
 * Holds the outcome of a three-variable solve: roots x, y and z, or flags marking no solution or
 * infinitely many solutions.
 */
package app.solver.model;

import app.math.result.CalculationResult;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Equality is identity, since equals and hashCode aren't overridden; Java serialization writes the
 * three roots, so it fails with NotSerializableException if any stored value isn't serializable.
 */
public class ThreeVariableRoot implements Serializable {
    private CalculationResult x;
    private CalculationResult y;
    private CalculationResult z;
    private boolean noSolution;
    private boolean infiniteSol;

    public ThreeVariableRoot(CalculationResult x, CalculationResult y, CalculationResult z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * With this constructor all three roots stay null, so check the flags before reading a root.
     */
    public ThreeVariableRoot(boolean noSolution, boolean infiniteSol) {
        this.noSolution = noSolution;
        this.infiniteSol = infiniteSol;
    }

    private ObjectOutputStream getOutputStream() {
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

    public boolean isNoSolution() {
        return noSolution;
    }

    public boolean isInfiniteSolution() {
        return infiniteSol;
    }

    @Override
    public String toString() {
        return "ThreeVariableRoot{" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSol +
                '}';
    }
}
