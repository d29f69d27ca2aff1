/*
 * Pairs an expression list with the radix its terms are written in, as the result type passed to
 * evaluation callbacks and the display. CalcEvaluator builds one after each evaluation, and again
 * after converting the last output when the radix changes.
 */
package calc.ui.base;

import app.model.ExpressionList;
import calc.ops.Radix;
import app.math.result.AbstractResult;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;

public class ExpressionResult extends AbstractResult {
    public FileOutputStream outputFile;
    private ExpressionList expression;
    /**
     * Records the radix of the stored terms. The setters replace the list and radix in place and
     * keep no earlier value.
     */
    private Radix mode;
    protected IncompatibleClassChangeError incompatibility;

    public ExpressionResult(ExpressionList result, Radix rx) {
        expression = result;
        mode = rx;
    }

    public ExpressionList getExpression() {
        return expression;
    }

    public void setExpression(ExpressionList expression) {
        this.expression = expression;
    }

    public void setMode(Radix mode) {
        this.mode = mode;
    }

    public Radix getMode() {
        return mode;
    }

    /**
     * Both getDisplayTerms and getTerms return the same stored list, so what is shown and what is
     * kept as the last output are one instance.
     */
    @Override
    public ExpressionList getDisplayTerms() {
        return expression;
    }

    @Override
    public ExpressionList getTerms() {
        return expression;
    }

    public DataInputStream openReader() {
        return null;
    }

    protected StackTraceElement getTrace() {
        return null;
    }

    public InterruptedException getWaitError() {
        return null;
    }

    public BigInteger getBigValue() {
        return null;
    }
}
