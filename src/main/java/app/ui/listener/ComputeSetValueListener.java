/*
 * Prompts the user in turn for each variable from an iterator, shown as "name=?" together with its
 * current value. Pressing equals either evaluates the typed input and assigns the result to that
 * variable, or, with nothing typed, keeps the value and moves on. After the last variable it
 * starts the engine task's evaluation. collectItems builds such a list from expression lines. Most
 * cancel and navigation keys close the popup.
 */
package app.ui.listener;

import android.view.View;

import app.history2.History;
import app.history2.HistoryEntry;
import app.math.result.CalculationResult;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import app.model.ExpressionList;
import app.presenter.PresenterContract.CalculatorHost;
import app.presenter.PresenterContract.MainScreen;
import app.task.EvalTask;
import calc.parser.TokenType;
import com.soltavik.common.utils.AppLogger;
import math.expr.token.StringToken;
import math.expr.token.Token;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class ComputeSetValueListener extends BaseMenuFragment<MainScreen, CalculatorHost> {
    private static final String TAG = "ComputeSetValueListener";

    public ProcessBuilder processBuilder;
    protected ClassLoader classLoader;
    private StringWriter writer;
    private ReadOnlyBufferException bufferException;
    /**
     * Set once a prompt is shown and cleared by flushPending, so only the first view click after a
     * prompt wipes the prefilled input.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);
    /**
     * One element is consumed per prompt. It must have at least one element when the host
     * attaches, because onHostAttached calls next without checking hasNext.
     */
    private final Iterator<Expression> remaining;
    private Expression currentItem = null;

    ComputeSetValueListener(Iterator<Expression> remaining) {
        this.remaining = remaining;
    }

    /**
     * Collects the known variables used in the given lines, skipping a leading
     * "variable =" assignment, with each variable name listed only once.
     */
    public static ArrayList<Expression> collectItems(Iterator<ExpressionList> iterator) {
        ArrayList<Expression> vars = new ArrayList<>();
        while (iterator.hasNext()) {
            ExpressionList line = iterator.next();
            ExpressionList lineExpr = line;
            // For the line A = B + 1 with A a known variable, the five tokens pass the test and
            // copyRange(2, 5) leaves B + 1, so the assigned A is not collected.
            if (lineExpr.size() >= 3
                    && lineExpr.get(0) instanceof Expression
                    && VariableRegistry.isKnownVariable((Expression) lineExpr.get(0))
                    && ((Token) lineExpr.get(1)).getType() == TokenType.OPERATOR_EQUAL) {
                lineExpr = lineExpr.copyRange(2, lineExpr.size());
            }
            for (Token t : lineExpr) {
                if (t instanceof Expression) {
                    Expression var = (Expression) t;
                    if (VariableRegistry.isKnownVariable(var)) vars.add(var);
                }
            }
        }
        // Keeps the first occurrence of each name and removes later ones; j-- rechecks the element
        // that moved into the freed slot. For example, A, B, A, A becomes A, B.
        for (int i = 0; i < vars.size(); i++) {
            Expression current = vars.get(i);
            for (int j = i + 1; j < vars.size(); j++) {
                if (vars.get(j).getName().equals(current.getName())) {
                    vars.remove(j);
                    j--;
                }
            }
        }
        return vars;
    }

    private void advanceOrFinish() {
        clearPending();
        if (!remaining.hasNext()) {
            // With no variables left, the engine's task is evaluated with an empty callback array.
            host.getEngine().getTask().evaluate(new EvalTask.Callback[0]);
        } else {
            loadNext();
        }
    }

    // Prompts for the next variable as "name=?" with its current value.
    private void loadNext() {
        currentItem = remaining.next();
        // The old selection is cleared before the label is set, and the cursor is disabled last so
        // the prefilled value is shown but not yet being edited.
        getEditor().clearSelection();
        ExpressionList label = new ExpressionList(new Token[]{new StringToken(currentItem.getName() + "=?")});
        getEditor().setSelection(label);
        getEditor().setValue(currentItem.evaluate());
        getEditor().setCursorEnabled(false);
        pending.set(true);
    }

    private void clearPending() {
        // Empties the inherited input queue only; the pending flag is left untouched.
        queue.clear();
    }

    private void flushPending() {
        if (pending.get()) {
            resetInput();
            pending.set(false);
        }
    }

    /**
     * The cancel, back, reset, clear, delete, hide, close and exit handlers all just close the
     * popup; the ones that return a boolean return false.
     */
    @Override
    public void onCancel() {
        closePopup();
    }

    @Override
    public boolean onBackPressed() {
        closePopup();
        return false;
    }

    @Override
    public void onReset() {
        closePopup();
    }

    @Override
    public boolean onClear() {
        closePopup();
        return false;
    }

    @Override
    public boolean onDelete() {
        closePopup();
        return false;
    }

    public IOException getException() {
        return null;
    }

    @Override
    public void onHostAttached(CalculatorHost calculatorHost) {
        super.onHostAttached(calculatorHost);
        // Clears the display before the first prompt so that no earlier expression stays visible.
        host.getDisplay().setExpressions(new ExpressionList());
        host.getDisplay().clearDisplay();
        loadNext();
    }

    @Override
    public boolean onViewClick(View view) {
        // Runs before the superclass handles the click, so the first key after a prompt starts on
        // an empty input.
        flushPending();
        return super.onViewClick(view);
    }

    @Override
    public boolean clickEquals(EvalTask.Callback... callbacks) {
        if (AppLogger.enabled) AppLogger.debug(TAG, (Object) ("clickEquals() called with: callbacks = [" + Arrays.toString(callbacks) + "]"));

        EvalTask.Callback listener = new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                currentItem.assignCopy(result.getTerms());
                getEditor().finishInput();
                advanceOrFinish();
            }

            @Override
            public void onError(Exception exception) {
                getErrorDisplay().showError(exception);
                getEditor().finishInput();
            }
        };
        if (!queue.isEmpty()) {
            host.evaluateWithConfig(queue, listener, getEvaluateConfig());
        } else {
            advanceOrFinish();
        }
        return true;
    }

    @Override
    public boolean onRight() {
        editor.moveRight();
        return false;
    }

    @Override
    public boolean onLeft() {
        editor.moveLeft();
        return false;
    }

    @Override
    public boolean onUp() {
        editor.moveUp();
        return false;
    }

    @Override
    public boolean onDown() {
        editor.moveDown();
        return false;
    }

    @Override
    public boolean onEnter() {
        host.getEngine().getTask();
        return true;
    }

    @Override
    public boolean onSubmit() {
        host.getEngine().getTask();
        return false;
    }

    @Override
    public void onHide() {
        closePopup();
    }

    @Override
    public History<HistoryEntry> getHistory() {
        return null;
    }

    @Override
    protected void resetInput() {
        // Clears the label and value, then the selection, and enables the cursor again for free
        // typing.
        editor.setSelection(new ExpressionList());
        editor.setValue(new ExpressionList());
        editor.clearSelection();
        editor.setCursorEnabled(true);
    }

    @Override
    public boolean onClose() {
        closePopup();
        return false;
    }

    @Override
    public boolean onExit() {
        closePopup();
        return false;
    }
}
