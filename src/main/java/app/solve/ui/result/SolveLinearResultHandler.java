/*
 * Shows a four-unknown linear solution in turn. When there is no solution or there are infinitely
 * many, step 0 shows a message and the next "=" returns to input. Otherwise steps 0 to 3 show x,
 * y, z and t, and step 4 returns to input. A null result throws.
 */
package app.solve.ui.result;

import app.model.ExpressionList;
import app.solver.model.FourVariableRoot;
import math.expr.token.StringToken;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.RandomAccessFile;
import java.io.StringReader;

public class SolveLinearResultHandler extends BaseSolveResultHandler<FourVariableRoot> {
    public RandomAccessFile randomAccessFile;
    public ThreadDeath threadDeath;
    private StringReader stringReader;

    @Override
    public void showStep(int step) {
        if (result != null) {
            if (result.isNoSolution()) {
                // The message replaces the value, the label is emptied, and the pending step is
                // set to null, so S⇔D only toggles fraction mode. Any later step falls through to
                // clearAndEvaluate.
                if (step == 0) {
                    solveFragment.getSolveView().setEditable(false);
                    solveFragment.getSolveView().setResultLabel(new ExpressionList());
                    ExpressionList expressions = new ExpressionList(new StringToken(
                            solveFragment.getPresenter().getString(R.string.no_solution)));
                    solveFragment.getSolveView().setResultExpression(expressions);
                    setPendingStep(null);
                    return;
                }
            } else if (result.isInfiniteSolution()) {
                if (step == 0) {
                    solveFragment.getSolveView().setEditable(false);
                    solveFragment.getSolveView().setResultLabel(new ExpressionList());
                    ExpressionList expressions = new ExpressionList(new StringToken(
                            solveFragment.getPresenter().getString(R.string.infinite_solution)));
                    solveFragment.getSolveView().setResultExpression(expressions);
                    setPendingStep(null);
                    return;
                }
            } else {
                // Each variable becomes the pending step as it is shown, so S⇔D converts the value
                // on screen.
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
                } else if (step == 3) {
                    solveFragment.getSolveView().setEditable(false);
                    solveFragment.getSolveView().setResultLabel(new ExpressionList(new StringToken("t=")));
                    solveFragment.getSolveView().setResultValue(result.getT());
                    setPendingStep(result.getT());
                    return;
                } else if (step != 4) {
                    return;
                }
            }
            clearAndEvaluate();
        } else {
            // showStep needs setResult to have run with a non-null result first.
            throw new RuntimeException("Result can't null");
        }
    }
}
