package app.base;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.display.ResultType;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.presenter.DisplayPresenter;
import app.presenter.PresenterContract;
import app.settings.NumberFormatter;
import app.task.EvalTask;
import app.ui.listener.ModeKeyListener;
import app.view.button.MultiButtonView;
import calc.mode.CalcMode;
import math.error.InvalidStateException;
import math.expr.token.Token;

/**
 * The key listener of a mode with a screen of its own (table, matrix, vector): the keys edit the
 * input, "=", AC, DEL and OPTN go to the mode, which decides what they do at each step.
 *
 * @param <V> the mode's display
 * @param <P> the mode's presenter
 */
public abstract class Host<V, P> extends ModeKeyListener<V, DisplayPresenter> {
    /** the mode's presenter, as the mode sees it */
    protected P calculator;
    /** the input the keys edit */
    protected ExpressionList input;
    /** the last result of "=" */
    protected CalculationResult result;
    protected ResultType resultType = ResultType.NORMAL;
    /** the key being handled */
    private int pressedKey;

    @Override
    @SuppressWarnings("unchecked")
    public void attach(V display, DisplayPresenter host) {
        super.attach(display, host);
        calculator = (P) host;
        input = getExpression();
        refreshPrompt();
    }

    /** The mode, for the history and the status line. */
    protected abstract CalcMode getDisplayType();

    @Override
    protected CalcMode getCalcMode() {
        return getDisplayType();
    }

    @Override
    public void onKeyClick(View source, int key) {
        pressedKey = key;
        View button = source == null ? null : source.findViewById(key);
        if (button == null) {
            button = source;
        }
        if (key == R.id.btn_equals) {
            onEvaluate();
        } else if (key == R.id.btn_calc) {
            onViewClick(button);
        } else {
            onButtonPressed(button);
        }
    }

    /**
     * A pressed key: a key with a command of its own runs it, any other key goes to the input.
     */
    public boolean onButtonPressed(View view) {
        if (!(view instanceof MultiButtonView) || !((MultiButtonView) view).isVisible()) {
            onDisabledButtonPressed();
        }
        return true;
    }

    /** A key without a command of its own: it edits the input (digits, operators, DEL, AC). */
    protected void onDisabledButtonPressed() {
        if (result != null) {
            loadDefaultInput();
            result = null;
        }
        super.onKeyClick(null, pressedKey);
    }

    /** "=": evaluates the input, when there is one. */
    public boolean onEvaluate() {
        if (input.isEmpty()) {
            return false;
        }
        return evaluate();
    }

    public boolean evaluate(final EvalTask.Callback... callbacks) {
        startEvaluation(new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult calculationResult) {
                result = calculationResult;
                setResultType(ResultType.EVAL_RESULT);
                for (EvalTask.Callback callback : callbacks) callback.onResult(calculationResult);
            }

            @Override
            public void onError(Exception e) {
                result = null;
                for (EvalTask.Callback callback : callbacks) callback.onError(e);
            }
        });
        return true;
    }

    /** Clears the input and the result. */
    public void onClear() {
        setInput(new ExpressionList());
        result = null;
        setResultType(ResultType.NORMAL);
        host.getView().clear();
        refreshPrompt();
    }

    /** Deletes the token before the cursor. */
    public boolean onDelete() {
        super.onKeyClick(null, R.id.btn_delete);
        return true;
    }

    /** Starts the mode over. */
    public void onReset() {
        onClear();
    }

    /** OPTN: the mode's menu. */
    public boolean onViewClick(View view) {
        PopupMenu popupMenu = new PopupMenu(host.getActivity(), view);
        inflateMenu(popupMenu.getMenuInflater(), popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(createMenuListener(view));
        popupMenu.show();
        return true;
    }

    public boolean onDeleteClick(View view) {
        return onDelete();
    }

    public boolean onEnter() {
        return onEvaluate();
    }

    public boolean toggleAngleMode() {
        return false;
    }

    protected void inflateMenu(MenuInflater menuInflater, Menu menu) {
    }

    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchorView) {
        return null;
    }

    /** Shows the input again, with the mode's prompt and the cursor at its end. */
    protected void refreshPrompt() {
        setInput(input);
    }

    /** The input a key starts with after a result: a new, empty one. */
    protected void loadDefaultInput() {
        setInput(new ExpressionList());
    }

    public void updateDisplay() {
        host.getView().refresh();
    }

    public void setInput(ExpressionList expressions) {
        setExpression(expressions);
    }

    public ExpressionList getInputTokens() {
        return input;
    }

    public void insert(Token... tokens) {
        result = null;
        insertTokens(tokens);
    }

    /** The host that shows the mode's errors and dialogs. */
    public PresenterContract.CalculatorHost getHostView() {
        return host;
    }

    protected NumberFormatter getModeOptions() {
        return host.getViewModel();
    }

    public void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }

    /** While a result is shown only AC starts a new input. */
    protected boolean isInputLocked() {
        return resultType == ResultType.EVAL_RESULT;
    }

    protected void showNotSupported() {
        host.showError(new InvalidStateException());
    }
}
