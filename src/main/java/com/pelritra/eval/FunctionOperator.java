package com.pelritra.eval;

import calc.ops.Evaluator.BitWidth;

import java.math.BigDecimal;
import java.util.List;

/**
 * A named function of the base-N evaluator, called as Name(a, b, ...) with a fixed argument count.
 */
public abstract class FunctionOperator {
    private final String name;
    private final int numParams;
    private final boolean booleanResult;

    protected FunctionOperator(String name, int numParams, boolean booleanResult) {
        this.name = name;
        this.numParams = numParams;
        this.booleanResult = booleanResult;
    }

    public String getName() {
        return name;
    }

    public int getNumParams() {
        return numParams;
    }

    public boolean isBooleanResult() {
        return booleanResult;
    }

    public abstract BigDecimal apply(List<BigDecimal> arguments, BitWidth bitWidth);
}
