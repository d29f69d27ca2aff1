package calc.ui.base;

import app.model.ExpressionList;
import calc.ops.Evaluator;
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

        /** The word size the base-N operators work in. */
        Evaluator.BitWidth getBitWidth();
    }

    /** The base-N display: the main screen with a line that tells the radix and bit width. */
    public interface BaseNView extends PresenterContract.MainScreen {
        void setResultText(String text);
    }
}
