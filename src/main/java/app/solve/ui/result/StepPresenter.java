package app.solve.ui.result;

import app.math.symbol.VariableRegistry;
import app.model.ExpressionList;
import app.solver.model.TwoVariableRoot;
import math.expr.token.StringToken;

public class StepPresenter extends BaseSolveResultHandler<TwoVariableRoot> {

    @Override
    public void showStep(int step) {
        if (result == null) throw new RuntimeException("Result can't null");

        if (result.isNoSolution()) {
            if (step == 0) {
                solveFragment.getView().setMatrixVisible(false);
                solveFragment.getView().setExpressions(new ExpressionList());
                solveFragment.getView().showExpressions(new ExpressionList(new StringToken("No Solution")));
                setResult(null);
                return;
            }
        } else if (result.isInfiniteSolution()) {
            if (step == 0) {
                solveFragment.getView().setMatrixVisible(false);
                solveFragment.getView().setExpressions(new ExpressionList());
                solveFragment.getView().showExpressions(new ExpressionList(new StringToken("Infinite Solution")));
                setResult(null);
                return;
            }
        } else {
            if (step == 0) {
                solveFragment.getView().setMatrixVisible(false);
                solveFragment.getView().setExpressions(new ExpressionList(new StringToken("x=")));
                solveFragment.getView().showResult(result.getX());

                setResult(result.getX());
                return;
            } else if (step == 1) {
                solveFragment.getView().setMatrixVisible(false);
                solveFragment.getView().setExpressions(new ExpressionList(new StringToken("y=")));
                solveFragment.getView().showResult(result.getY());

                setResult(result.getY());
                return;
            } else if (step != 2) {
                return;
            }
        }

        clearAndEvaluate();
    }

    @Override
    public void setPendingStep(TwoVariableRoot step) {
        super.setPendingStep(step);
        if (step.getX() != null && step.getY() != null) {
            // store the roots as the current values of x and y
            VariableRegistry.variableX().setValue(step.getX().getTerms());
            VariableRegistry.variableY().setValue(step.getY().getTerms());
        }
    }
}
