/*
 * Shows a three-unknown system solution. When there is no solution or there are infinitely many,
 * step 0 shows a fixed English message and the next "=" returns to input. Otherwise steps 0 to 2
 * show x, y and z, and step 3 returns to input. A null result throws.
 */
package app.solve.ui.result;

import app.math.symbol.VariableRegistry;
import app.model.ExpressionList;
import app.solver.model.ThreeVariableRoot;
import math.expr.token.StringToken;

import java.io.CharConversionException;

public class SolveSystemResultHandler extends BaseSolveResultHandler<ThreeVariableRoot> {
    private CharConversionException conversionException;

    @Override
    public void showStep(int step) {
        if (result != null) {
            if (result.isNoSolution()) {
                // The pending step is set to null, so S⇔D only toggles fraction mode while the
                // message is shown.
                if (step == 0) {
                    solveFragment.getSolveView().setEditable(false);
                    solveFragment.getSolveView().setResultLabel(new ExpressionList());
                    ExpressionList expressions = new ExpressionList(new StringToken("No Solution"));
                    solveFragment.getSolveView().setResultExpression(expressions);
                    setPendingStep(null);
                    return;
                }
            } else if (result.isInfiniteSolution()) {
                if (step == 0) {
                    solveFragment.getSolveView().setEditable(false);
                    solveFragment.getSolveView().setResultLabel(new ExpressionList());
                    ExpressionList expressions = new ExpressionList(new StringToken("Infinite Solution"));
                    solveFragment.getSolveView().setResultExpression(expressions);
                    setPendingStep(null);
                    return;
                }
            } else {
                if (step == 0) {
                    solveFragment.getSolveView().setEditable(false);
                    solveFragment.getSolveView().setResultLabel(new ExpressionList(new StringToken("x=")));
                    solveFragment.getSolveView().setResultValue(result.getX());
                    setPendingStep(result.getX());
                    return;
                } else if (step == 1) {
                    solveFragment.getSolveView().setEditable(false);
                    solveFragment.getSolveView().setResultLabel(new ExpressionList(new StringToken("y=")));
                    solveFragment.getSolveView().setResultValue(result.getY());
                    setPendingStep(result.getY());
                    return;
                } else if (step == 2) {
                    solveFragment.getSolveView().setEditable(false);
                    solveFragment.getSolveView().setResultLabel(new ExpressionList(new StringToken("z=")));
                    solveFragment.getSolveView().setResultValue(result.getZ());
                    setPendingStep(result.getZ());
                    return;
                } else if (step != 3) {
                    return;
                }
            }
            clearAndEvaluate();
        } else {
            throw new RuntimeException("Result can't null");
        }
    }

    @Override
    public void setResult(ThreeVariableRoot result) {
        super.setResult(result);
        // The variables are written only when all three values exist. If any one is null, X, Y and
        // Z all keep their previous values.
        if (result.getX() != null && result.getY() != null && result.getZ() != null) {
            VariableRegistry.variableX().setValue(result.getX().getTerms());
            VariableRegistry.variableY().setValue(result.getY().getTerms());
            VariableRegistry.variableZ().setValue(result.getZ().getTerms());
        }
    }

    protected Thread getThread() {
        return null;
    }
}
