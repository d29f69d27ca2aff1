/*
 * Shows a quadratic solution over five steps: x1, x2, then the x and y of the extreme point, then
 * a return to input. A null result brings back the input instead of throwing. setResult also
 * copies the two roots into the X and Y variables.
 */
package app.solve.ui.result;

import app.math.result.CalculationResult;
import app.math.symbol.VariableRegistry;
import app.model.ExpressionList;
import app.solver.model.QuadraticResult;
import math.expr.token.StringToken;

import java.nio.Buffer;

public class SolveQuadraticResultHandler extends BaseSolveResultHandler<QuadraticResult> {
    protected UnsatisfiedLinkError linkError;
    private ArrayStoreException storeException;

    private UnsupportedClassVersionError classVersionError() {
        return null;
    }

    @Override
    public void showStep(int step) {
        if (result != null) {
            CalculationResult pendingStep;

            if (step == 0) {
                solveFragment.getSolveView().setEditable(false);
                solveFragment.getSolveView().setResultLabel(new ExpressionList(new StringToken("x1=")));

                solveFragment.getSolveView().setResultValue(result.getX1());
                pendingStep = result.getX1();
            } else if (step == 1) {
                solveFragment.getSolveView().setEditable(false);
                solveFragment.getSolveView().setResultLabel(new ExpressionList(new StringToken("x2=")));

                solveFragment.getSolveView().setResultValue(result.getX2());
                pendingStep = result.getX2();
            } else if (step == 2) {
                ExpressionList expressions;
                // A true isLessThanZero labels the extreme point a MAXIMUM, and a false one labels
                // it a MINIMUM. The y step uses the same test.
                if (result.isLessThanZero()) {
                    expressions = new ExpressionList(new StringToken("x-VALUE MAXIMUM="));
                } else {
                    expressions = new ExpressionList(new StringToken("x-VALUE MINIMUM="));
                }
                solveFragment.getSolveView().setResultLabel(expressions);
                solveFragment.getSolveView().setResultValue(result.getXMinMax());
                pendingStep = result.getXMinMax();
            } else if (step == 3) {
                ExpressionList expressions;
                if (result.isLessThanZero()) {
                    expressions = new ExpressionList(new StringToken("y-VALUE MAXIMUM="));
                } else {
                    expressions = new ExpressionList(new StringToken("y-VALUE MINIMUM="));
                }
                solveFragment.getSolveView().setResultLabel(expressions);
                solveFragment.getSolveView().setResultValue(result.getYMinMax());
                pendingStep = result.getYMinMax();
            } else if (step == 4) {
                clearAndEvaluate();
                return;
            } else return;
            // Only steps 0 to 3 reach this line. Each one makes the value it just drew the S⇔D
            // target.
            setPendingStep(pendingStep);
        } else {
            solveFragment.showInput();
        }
    }

    @Override
    public void setResult(QuadraticResult result) {
        super.setResult(result);

        // The roots are stored after the first step is drawn. x1 goes to X and x2 goes to Y, so
        // both roots must be non-null here.
        VariableRegistry.variableX().setValue(result.getX1().getTerms());
        VariableRegistry.variableY().setValue(result.getX2().getTerms());
    }

    public Buffer getBuffer() {
        return null;
    }
}
