/*
 * Walks a two-variable solve result onto the solve view one step at a time, and copies its roots
 * into the shared x and y variables. setResult must run before showStep, which throws when no
 * result is stored. Each shown step sets one label and value and records the pending step.
 */
package app.solve.ui.result;

import app.math.symbol.VariableRegistry;
import app.model.ExpressionList;
import app.solver.model.TwoVariableRoot;
import math.expr.token.StringToken;

public class StepPresenter extends BaseSolveResultHandler<TwoVariableRoot> {

    @Override
    public void showStep(int step) {
        if (result == null) throw new RuntimeException("Result can't null");

        // For no-solution and infinite-solution results only step 0 draws a message; any other
        // step skips it and reaches clearAndEvaluate.
        if (result.isNoSolution()) {
            if (step == 0) {
                solveFragment.getSolveView().showMatrix(false);
                solveFragment.getSolveView().setResultLabel(new ExpressionList());
                solveFragment.getSolveView().setResultExpression(new ExpressionList(new StringToken("No Solution")));
                setPendingStep(null);
                return;
            }
        } else if (result.isInfiniteSolution()) {
            if (step == 0) {
                solveFragment.getSolveView().showMatrix(false);
                solveFragment.getSolveView().setResultLabel(new ExpressionList());
                solveFragment.getSolveView().setResultExpression(new ExpressionList(new StringToken("Infinite Solution")));
                setPendingStep(null);
                return;
            }
        } else {
            if (step == 0) {
                solveFragment.getSolveView().showMatrix(false);
                solveFragment.getSolveView().setResultLabel(new ExpressionList(new StringToken("x=")));
                solveFragment.getSolveView().setResultValue(result.getX());

                setPendingStep(result.getX());
                return;
            } else if (step == 1) {
                solveFragment.getSolveView().showMatrix(false);
                solveFragment.getSolveView().setResultLabel(new ExpressionList(new StringToken("y=")));
                solveFragment.getSolveView().setResultValue(result.getY());

                setPendingStep(result.getY());
                return;
            } else if (step != 2) {
                return;
            }
        }

        clearAndEvaluate();
    }

    @Override
    public void setResult(TwoVariableRoot step) {
        super.setResult(step);
        // Both roots must be present, so a result carrying only the solution flags leaves the
        // registry untouched; step itself must not be null.
        if (step.getX() != null && step.getY() != null) {
            // store the roots as the current values of x and y
            VariableRegistry.variableX().setValue(step.getX().getTerms());
            VariableRegistry.variableY().setValue(step.getY().getTerms());
        }
    }
}
