/*
 * Shows each root of a RootCollection on its own step, labelled x1=, x2= and so on. The first step
 * past the last root returns to input.
 */
package app.solve.ui.result;

import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.solver.model.RootCollection;
import math.expr.token.StringToken;

import java.io.InterruptedIOException;

public class SolveListResultHandler extends BaseSolveResultHandler<RootCollection> {
    public Exception exception;
    private UnsupportedOperationException unsupportedException;

    private VerifyError verifyError() {
        return null;
    }

    private InterruptedIOException interruptedError() {
        return null;
    }

    @Override
    public void showStep(int step) {
        if (result != null) {
            // With three roots, steps 0, 1 and 2 show x1 to x3, and step 3 calls clearAndEvaluate.
            // With an empty list, step 0 goes straight back to input.
            if (step < result.getRoots().size()) {
                CalculationResult answer = (CalculationResult) result.getRoots().get(step);
                solveFragment.getSolveView().setEditable(false);
                // The label number is the step plus one, so step 0 is labelled "x1=".
                ExpressionList expressions = new ExpressionList(new StringToken("x" + (step + 1) + "="));
                solveFragment.getSolveView().setResultLabel(expressions);

                solveFragment.getSolveView().setResultValue(answer);
                // The shown root goes to the fragment directly rather than through setPendingStep,
                // so the handler's pending step stays as setResult left it.
                solveFragment.setCurrentResult(answer);
            } else {
                clearAndEvaluate();
            }
        } else {
            throw new RuntimeException("Result can't null");
        }
    }

    public System getSystem() {
        return null;
    }
}
