/*
 * Groups the interfaces the calculator screen is built from: CalculatorHost is the presenter side,
 * implemented by DisplayPresenter, DisplayView takes keys and expressions, and MainScreen shows
 * expressions and results. The host registers itself through MainScreen.setPresenter and
 * DisplayView.setHost, and the views call back into it to evaluate, parse or open dialogs and
 * screens.
 */
package app.presenter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import calc.graph.plot.GraphItem;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.math.result.ExpressionsResult;
import app.task.EvalTask;
import app.model.ExpressionList;
import app.display.DisplayOptionsBuilder;
import app.keyboard.KeyClickListener;
import app.presenter.keypad.input.KeyInputListener;
import calc.mode.CalcMode;
import app.settings.Element2;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;
import app.editor.CursorMoveListener;
import app.editor.EditorView;

import java.io.ObjectStreamException;
import java.util.List;

/**
 * Contracts between the calculator presenter, its display and its main screen.
 */
public abstract class PresenterContract {
    public ObjectStreamException error;

    /**
     * Calls the views make on the presenter; in DisplayPresenter each evaluate and solve method
     * cancels the previous task before starting a new one, and getEngine returns a freshly rebuilt
     * config.
     */
    public interface CalculatorHost {
        void setView(MainScreen view);

        MainScreen getView();

        Element2 getLifecycle();

        void showExpressions(ExpressionList result);

        /**
         * The calculator decides how a result is produced from the list and config; the callback
         * receives that result.
         */
        void evaluateWithCalculator(ExpressionList expressionList, EvalTask.Calculator calculator,
                                    EvalTask.Callback callback);

        void evaluateExpressions(ExpressionList expressionList, EvalTask.Callback callback);

        void evaluateWithConfig(ExpressionList expressionList, EvalTask.Callback callback,
                EvaluateConfig config);

        void showMathJax(ExpressionsResult result);

        void solveExpressions(ExpressionList expressionList, EvalTask.Callback callback);

        void showFormatDialog(ExpressionList result);

        void showCacheDialog(EvalTask.Callback callback);

        void openConstant(EvalTask.Callback callback);

        void openUnitConverter();

        void openActivity(Class<? extends Activity> newActivity);

        void openDocument();

        void showDialog(CalcMode result);

        void showFunctions(String[] list, EvalTask.Callback callback,View anchor);

        void showFragment(android.support.v4.app.DialogFragment dialog);

        /**
         * DisplayPresenter accepts null here and shows its invalid-input message.
         */
        void showError(Exception exception);

        /**
         * from names the input format; DisplayPresenter reads "LaTeX" and "JSON"
         * case-insensitively and treats any other value, or null, as plain formula text.
         */
        void parseInput(String input, String from);

        EvaluateConfig getEngine();

        String getErrorMessage(Exception exception);

        android.support.v7.app.AppCompatActivity getActivity();

        String getString(int id, Object... objects);

        boolean hasKeyMapping(int currentKey, KeyEvent event);

        void openSettings();

        String[] getStringArray(int mathplate_expression);

        DisplayView getDisplay();

        /**
         * Returns true when the key event was turned into display keys and consumed, false when no
         * mapping exists.
         */
        boolean dispatchKey(int keycode, KeyEvent event);

        boolean isDisplayActive();

        void onResume();

        void openGraph(List<GraphItem> function, String document);
    }

    /**
     * Display the host feeds keys and parsed expressions into.
     */
    public interface DisplayView {

        void inputKey(int keycode);

        void setExpressions(ExpressionList expressionList);

        void setButtonMode(ButtonMode mode);

        void setButtonView(MultiButtonView buttonView);

        /**
         * DisplayPresenter calls this from its constructor and again from setView.
         */
        void setHost(PresenterContract.CalculatorHost host);

        /**
         * Can return null; DisplayPresenter checks before each use.
         */
        KeyClickListener getInputListener();

        void setInputListener(KeyClickListener mInputListener);

        void addButtonView(MultiButtonView view, boolean b);

        void clearDisplay();

        void setClickListener(KeyInputListener listener);

        boolean isEditing();

        KeyClickListener getCurrentExpression();

        void setFontSize(float value);

        void setKeyClickListener(KeyClickListener listener);

    }

    /**
     * Screen that shows expressions, their count and results; the host registers itself through
     * setPresenter.
     */
    public interface MainScreen extends CursorMoveListener {

        /**
         * DisplayPresenter passes the size of the list it has just set.
         */
        void setCount(int count);

        int getCount();

        void setTitle(String title);

        void setExpressions(ExpressionList expressionList);

        /**
         * Still the call showError uses to put its one-token error message on screen.
         */
        @Deprecated
        void updateExpressions(ExpressionList expressionList);

        void appendResult(CalculationResult result);

        void refresh();

        void reset();

        void clear();

        void setDisplayOptions(DisplayOptionsBuilder builder);

        /**
         * set enable, disable
         */
        void setEnabled(boolean enable);

        void show();

        void hide();

        void showResult(CalculationResult result);

        // the names an evaluation's callback (ExportCallback) gives showResult, refresh and hide
        default void setResult(CalculationResult result) {
            // These defaults forward unchanged, so an implementation only has to supply
            // showResult, refresh and hide.
            showResult(result);
        }

        default void updateDisplay() {
            refresh();
        }

        default void hideProgress() {
            hide();
        }

        void setColor(int color);

        void setHint(String hint);

        EditorView getEditor();

        void setPresenter(CalculatorHost presenter);

        boolean isActive();

        /**
         * DisplayPresenter calls this just before it creates each evaluation task.
         */
        void notifyChanged();

    }
}
