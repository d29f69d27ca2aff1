package app.ui.listener;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;
import java.util.Collections;

import app.keyboard.KeyClickListener;
import app.math.result.SimpleResult;
import app.math.symbol.Expression;
import app.model.ExpressionList;
import app.presenter.PresenterContract;
import app.task.EvalTask;

/**
 * A mode's key listener with the hooks of a prompt on the main screen (CALC's "A=?"): "=", AC and
 * DEL go to {@link #clickEquals}, {@link #onClear} and {@link #onDelete}, and each other key to
 * {@link #onViewClick} before the input takes it. The modes with a screen of their own
 * ({@code app.base.Host}) answer AC their own way and extend {@link ModeKeyListener} instead.
 */
public abstract class BaseMenuFragment<D, C extends PresenterContract.CalculatorHost> extends ModeKeyListener<D, C> {

    /** The value typed into the input. */
    protected ExpressionList queue;
    protected Editor editor;

    @Override
    public void attach(D display, C host) {
        super.attach(display, host);
        queue = getExpression();
        editor = new Editor();
    }

    /**
     * CALC on an input: asks for the value of each variable that it uses, in turn ("A=?" with the
     * current value), then evaluates it. An input without variables is evaluated at once. The host's
     * config names the input as its task (EvaluateConfig.getTask).
     */
    public static void calc(PresenterContract.CalculatorHost host, KeyClickListener input) {
        ArrayList<Expression> variables = ComputeSetValueListener.collectItems(
                Collections.singletonList(input.getExpressions()).iterator());
        if (variables.isEmpty()) {
            input.evaluate();
            return;
        }
        ComputeSetValueListener prompt = new ComputeSetValueListener(variables.iterator());
        prompt.attach(host.getView(), host);
        host.getDisplay().setInputListener(prompt);
        prompt.onHostAttached(host);
    }

    @Override
    public void onKeyClick(View source, int key) {
        if (key == R.id.btn_equals) {
            clickEquals();
        } else if (key == R.id.btn_clear) {
            onClear();
        } else if (key == R.id.btn_delete) {
            onDelete();
        } else {
            onViewClick(source);
            super.onKeyClick(source, key);
        }
    }

    /** "=": evaluates the input. */
    public boolean clickEquals(EvalTask.Callback... callbacks) {
        if (canEvaluate()) startEvaluation(callbacks);
        return true;
    }

    /** AC: clears the input. */
    public boolean onClear() {
        super.onKeyClick(null, R.id.btn_clear);
        return true;
    }

    /** DEL: deletes the token before the cursor. */
    public boolean onDelete() {
        super.onKeyClick(null, R.id.btn_delete);
        return true;
    }

    /** A key other than "=", AC and DEL, before the input takes it. */
    public boolean onViewClick(View view) {
        return false;
    }

    /** The listener has been attached to its host and takes the keys. */
    public void onHostAttached(C host) {
    }

    public void onCancel() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onReset() {
    }

    public boolean onRight() {
        return false;
    }

    public boolean onLeft() {
        return false;
    }

    public boolean onUp() {
        return false;
    }

    public boolean onDown() {
        return false;
    }

    public boolean onEnter() {
        return false;
    }

    public boolean onSubmit() {
        return false;
    }

    public void onHide() {
    }

    public boolean onClose() {
        return false;
    }

    public boolean onExit() {
        return false;
    }

    /** Empties what a prompt showed. */
    protected void resetInput() {
    }

    protected Editor getEditor() {
        return editor;
    }

    /** Ends a prompt: the keys go back to the input it was started on (the config's task). */
    protected void closePopup() {
        KeyClickListener owner = host.getEngine().getTask();
        if (owner != null) {
            host.getView().setEnabled(true);
            host.getDisplay().setInputListener(owner);
            owner.refresh();
        }
    }

    /** The screen's input and result lines, as a prompt writes them. */
    protected class Editor {
        /** Shows the tokens on the input line. */
        public void setSelection(ExpressionList selection) {
            host.getView().setExpressions(selection);
        }

        public void clearSelection() {
            setSelection(new ExpressionList());
        }

        /** Shows the value on the result line. */
        public void setValue(ExpressionList value) {
            host.getView().showResult(new SimpleResult(value));
        }

        public void setCursorEnabled(boolean enabled) {
            host.getView().setEnabled(enabled);
        }

        /** The typed value has been read: the input starts empty again. */
        public void finishInput() {
            setExpression(new ExpressionList());
        }

        public void moveLeft() {
            onLeftPressed();
        }

        public void moveRight() {
            onRightPressed();
        }

        public void moveUp() {
            onUpPressed();
        }

        public void moveDown() {
            onDownPressed();
        }
    }
}
