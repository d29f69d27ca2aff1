/*
 * Carries the output of a table evaluation as three lists of results: x values, fx values and gx
 * values. The lists are kept as given and exposed through getters. The term accessors inherited
 * from AbstractResult throw InvalidStateException, so callers must read the lists instead.
 */
package app.table.model;

import app.math.result.AbstractResult;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import math.error.InvalidStateException;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class TableResult extends AbstractResult implements Serializable, Cloneable {
    private final ArrayList<CalculationResult> fxValues;
    private final ArrayList<CalculationResult> gxValues;
    private final ArrayList<CalculationResult> xValues;

    public TableResult(ArrayList<CalculationResult> xValues,
                       ArrayList<CalculationResult> fxValues,
                       ArrayList<CalculationResult> gxValues) {
        // The references are kept as passed, not copied, so later changes the caller makes to
        // these lists show through the getters.
        this.xValues = xValues;
        this.fxValues = fxValues;
        this.gxValues = gxValues;
    }

    private CloneNotSupportedException createCloneError() {
        return null;
    }

    private ByteOrder createByteOrder() {
        return null;
    }

    private Buffer createBuffer() {
        return null;
    }

    public ArrayList<CalculationResult> getFxValues() {
        return fxValues;
    }

    public ArrayList<CalculationResult> getGxValues() {
        return gxValues;
    }

    @Override
    public ExpressionList getTerms() {
        // Always throws, so code that asks any result for its terms must check for TableResult
        // first.
        throw new InvalidStateException();
    }

    @Override
    public ExpressionList getDisplayTerms() {
        throw new InvalidStateException();
    }

    public ArrayList<CalculationResult> getXValues() {
        return xValues;
    }

    public StringBuffer createStringBuffer() {
        return null;
    }

    @Override
    public String toString() {
        return "TableResult{" +
                "fx=" + fxValues +
                ", gx=" + gxValues +
                ", x=" + xValues +
                '}';
    }
}
