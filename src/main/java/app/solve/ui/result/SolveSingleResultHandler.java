/*
 * Shows one CalculationResult at step 0 and makes it the S⇔D target. Any later step returns to
 * input.
 */
package app.solve.ui.result;

import app.math.result.CalculationResult;
import app.model.ExpressionList;
import math.expr.token.StringToken;

import com.tool.calculator.casio.fx991.es.plus.R;

public class SolveSingleResultHandler extends BaseSolveResultHandler<CalculationResult> {
    @Override
    public void showStep(int step) {
        if (step == 0) {
            solveFragment.getSolveView().setEditable(false);
            // The label wraps a formatted string resource in "Result (...)". The name of the
            // decimal-fraction key is inserted into that resource.
            String msg = "Result (" + solveFragment.getPresenter()
                    .getString(R.string.press_s_d_to_see_exactly_value,
                            solveFragment.getPresenter().getString(R.string.keyboard_convert_decimal_fraction)) + ")";
            ExpressionList expressions = new ExpressionList(new StringToken(msg));
            solveFragment.getSolveView().setResultLabel(expressions);

            solveFragment.getSolveView().setResultValue(result);
            // The shown value becomes the pending step, so S⇔D converts this result.
            setPendingStep(result);
        } else {
            clearAndEvaluate();
        }
    }

    public InstantiationException getInstantiationError() {
        return null;
    }

    protected Runtime getRuntime() {
        return null;
    }

    public InstantiationException getInstantiationFailure() {
        return null;
    }
}
