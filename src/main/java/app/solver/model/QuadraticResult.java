/*
 * Holds a quadratic's two roots, its extreme point as xMinMax and yMinMax, and a lessThanZero
 * flag, all set once in the constructor. Equality and hashing cover exactly those five values; the
 * public exception field and the two stream fields take no part.
 */
package app.solver.model;

import app.math.result.CalculationResult;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;

public class QuadraticResult {
    public Exception exception;
    private final CalculationResult x1;
    private final CalculationResult x2;
    private CalculationResult xMinMax;
    private CalculationResult yMinMax;
    private boolean lessThanZero;
    protected DataOutputStream outputStream;
    protected ByteArrayInputStream inputStream;

    public QuadraticResult(CalculationResult x1, CalculationResult x2, CalculationResult xMinMax, CalculationResult yMinMax, boolean lessThanZero) {
        this.x1 = x1;
        this.x2 = x2;
        this.xMinMax = xMinMax;
        this.yMinMax = yMinMax;
        this.lessThanZero = lessThanZero;
    }

    /**
     * Private alias of isLessThanZero, used by equals and hashCode.
     */
    private boolean checkLessThanZero() {
        return lessThanZero;
    }


    private DataOutputStream getOutputStream() {
        return null;
    }

    public boolean isLessThanZero() {
        return lessThanZero;
    }

    public CalculationResult getX1() {
        return x1;
    }

    public CalculationResult getX2() {
        return x2;
    }

    public CalculationResult getXMinMax() {
        return xMinMax;
    }

    public CalculationResult getYMinMax() {
        return yMinMax;
    }

    /**
     * Compares the flag first, then the four results with their own equals; every result on both
     * sides must be non-null, since each is dereferenced.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuadraticResult)) return false;

        QuadraticResult that = (QuadraticResult) o;

        if (checkLessThanZero() != that.checkLessThanZero()) return false;
        if (!getX1().equals(that.getX1())) return false;
        if (!getX2().equals(that.getX2())) return false;
        if (!getXMinMax().equals(that.getXMinMax())) return false;
        return getYMinMax().equals(that.getYMinMax());

    }

    /**
     * Folds the four result hashes and the flag with multiplier 31, in the same order as equals;
     * with every hash 1 and the flag true it gives 1, 32, 993, 30784, then 954305.
     */
    @Override
    public int hashCode() {
        int result = getX1().hashCode();
        result = 31 * result + getX2().hashCode();
        result = 31 * result + getXMinMax().hashCode();
        result = 31 * result + getYMinMax().hashCode();
        result = 31 * result + (checkLessThanZero() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuadraticResult{" +
                "x1=" + x1 +
                ", x2=" + x2 +
                ", xMinMax=" + xMinMax +
                ", yMinMax=" + yMinMax +
                ", lessThanZero=" + lessThanZero +
                '}';
    }
}
