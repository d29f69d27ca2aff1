package calc.ui.base;

import app.model.ExpressionList;
import calc.ops.Radix;
import app.task.EvalTask;
import app.presenter.PresenterContract;

public class CalcCallbacks {
    protected StringBuilder builder;

    /**
     * Host contract for base-N work: one call returns its result, the other reports it through the
     * callback.
     */
    public interface BaseNPresenter extends PresenterContract.CalculatorHost {
        ExpressionList evaluate(ExpressionList input, Radix inRadix, Radix outRadix);
        void evaluateAsync(ExpressionList input, Radix inRadix, Radix outRadix, EvalTask.Callback callback);
    }
}
