package app.keyboard;

import android.view.View;

import app.engine.token.function.Function;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.presenter.PresenterContract;
import app.task.EvalTask;
import math.expr.token.Token;

/**
 * Listener for keyboard key clicks: the input the keys edit, and the commands of the configurable
 * keys of the pocket keyboard.
 */
public interface KeyClickListener {
    void onKeyClick(View source, int key);

    /** The expressions typed so far. */
    ExpressionList getExpressions();

    /** Shows the typed expressions again, after the display changed. */
    void refresh();

    /** "=": evaluates the input; a mode's listener hands the result to the callbacks. */
    boolean evaluate(EvalTask.Callback... callbacks);

    /** The result of the last evaluation, null before the first one or after an edit. */
    CalculationResult getLastResult();

    /** Shows a result that a key's command worked out; the next key starts a new input. */
    default void showResult(CalculationResult result) {
        getErrorDisplay().getView().showResult(result);
    }

    /** Shows what a key's command works out as this input's result, or its error on the host. */
    default EvalTask.Callback showingResult() {
        return new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                showResult(result);
            }

            @Override
            public void onError(Exception e) {
                getErrorDisplay().showError(e);
            }
        };
    }

    boolean isKeyboardEnabled();

    void pause();

    void insertTokens(Token[] tokens);

    /** The function with its empty argument slots (log□, ∫, d/dx), the cursor in the first one. */
    void insertTemplate(Function function, int slots);

    /** Switches the trigonometric keys to their hyperbolic functions and back. */
    void toggleHyperbolic(View item);

    /** The host that shows this input's errors. */
    PresenterContract.CalculatorHost getErrorDisplay();

    Boolean percent();

    Boolean primeFactor();

    Boolean memoryPlus();

    Boolean memoryMinus();

    Boolean memoryClear();

    Boolean memoryRecall();

    Boolean naturalLog();

    Boolean log10();

    Boolean logN();

    Boolean surd();

    Boolean factorial();

    Boolean abs();

    Boolean square();

    void sin();

    void cos();

    void tan();

    void cot();

    void arcsin();

    void arccos();

    void arctan();

    void arccot();

    /** The rows of a mode's OPTN menu (ButtonMenuListener); an input without that menu ignores them. */
    default void onButtonOneClick() {
    }

    default void onButtonTwoClick() {
    }

    default void onButtonThreeClick() {
    }

    default void onButtonFourClick() {
    }

    default void onButtonFiveClick() {
    }

    default void onButtonSixClick() {
    }

    /** Where a menu row's failure goes: the host shows it. */
    default ErrorHandler getErrorHandler() {
        return new ErrorHandler() {
            @Override
            public void handleError(Exception e) {
                getErrorDisplay().showError(e);
            }
        };
    }

    interface ErrorHandler {
        void handleError(Exception e);
    }
}
