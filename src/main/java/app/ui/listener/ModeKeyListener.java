package app.ui.listener;

import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.display.ResultType;
import app.engine.CalculatorModel;
import app.engine.token.function.Function;
import app.engine.eval.Calculator;
import app.history2.ExpressionHistoryLoader;
import app.history2.History;
import app.history2.HistoryEntry;
import app.keyboard.KeyClickListener;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.presenter.DisplayPresenter;
import app.presenter.PresenterContract;
import app.task.EvalTask;
import calc.mode.CalcMode;
import math.config.EvaluateConfig;
import math.error.InvalidStateException;
import math.expr.token.Token;

/**
 * The key listener of a calculator mode: the keys edit the input (a {@link CalculatorModel}),
 * "=" evaluates it with the mode's calculator, shows the result on the host's screen and stores
 * it in the mode's history.
 *
 * @param <D> the mode's display
 * @param <C> the mode's host
 */
public abstract class ModeKeyListener<D, C extends PresenterContract.CalculatorHost> implements KeyClickListener {

    protected D display;
    protected C host;
    private CalculatorModel input;
    private CalculationResult lastResult;

    /** Joins the listener to its display and host, with an empty input. */
    public void attach(D display, C host) {
        this.display = display;
        this.host = host;
        this.input = new CalculatorModel(host);
        this.screen = display;
        this.presenter = host;
        this.expression = input.getExpressions();
    }

    // A mode that answers each key itself (the equation solvers) sees its display as the screen,
    // its host as the presenter and the input as the expression; a pressed key goes to
    // onButtonPressed, which hands it to the handler of its kind.
    protected D screen;
    protected C presenter;
    protected ExpressionList expression;
    protected ResultType resultType = ResultType.NORMAL;

    public PresenterContract.CalculatorHost getPresenter() {
        return host;
    }

    @SuppressWarnings("unchecked")
    public void setPresenter(PresenterContract.CalculatorHost host) {
        attach(display, (C) host);
    }

    public Object getScreen() {
        return display;
    }

    public void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }

    /** The input shows a value ("=" was pressed on it, or a cell was picked): "=" now solves. */
    protected boolean isSolverActive() {
        return resultType == ResultType.EVAL_RESULT;
    }

    protected void notifyUnsupported() {
        host.showError(new InvalidStateException());
    }

    /** The mode, under the name the solvers give it. */
    protected CalcMode getSolverBase() {
        return null;
    }

    public void updateDisplay() {
        host.getView().refresh();
    }

    /** The value that the S⇔D key and a click on the display act on. */
    public void setCurrentResult(CalculationResult result) {
        lastResult = result;
    }

    public void hideInput() {
        setInputVisible(false);
    }

    public void showInput() {
        setInputVisible(true);
    }

    /** While a result is shown the input line takes no cursor. */
    private void setInputVisible(boolean visible) {
        host.getView().setEnabled(visible);
    }

    /** "=": evaluates the input. */
    public boolean evaluate(EvalTask.Callback... callbacks) {
        startEvaluation(callbacks);
        return true;
    }

    /** A pressed key: the keys with a handler of their own go to it, the others edit the input. */
    public boolean onButtonPressed(View button) {
        int id = button.getId();
        if (id == R.id.btn_equals) return evaluate();
        if (id == R.id.btn_clear) return onClearPressed();
        if (id == R.id.btn_up) return onUpPressed();
        if (id == R.id.btn_down) return onDownPressed();
        if (id == R.id.btn_left) return onLeftPressed();
        if (id == R.id.btn_right) return onRightPressed();
        if (id == R.id.btn_graph) return onGraphPressed();
        lastResult = null;
        if (resultType == ResultType.EVAL_RESULT) {
            // a new value replaces the one shown
            input.setExpressions(new ExpressionList());
            resultType = ResultType.NORMAL;
        }
        input.onKeyClick(button, id);
        return true;
    }

    public boolean onClearPressed() {
        lastResult = null;
        input.onKeyClick(null, R.id.btn_clear);
        return true;
    }

    public boolean onUpPressed() {
        return false;
    }

    public boolean onDownPressed() {
        return false;
    }

    public boolean onLeftPressed() {
        input.onKeyClick(null, R.id.btn_left);
        return true;
    }

    public boolean onRightPressed() {
        input.onKeyClick(null, R.id.btn_right);
        return true;
    }

    public boolean onGraphPressed() {
        return false;
    }

    public void onIntegralPressed() {
    }

    public boolean onDerivativePressed() {
        return false;
    }

    public boolean onSummationPressed() {
        return false;
    }

    public boolean onProductPressed() {
        return false;
    }

    public void onStorePressed() {
    }

    public boolean onRecallPressed() {
        return false;
    }

    public boolean onMenuItemClicked(int id) {
        return false;
    }

    public void onCalcPressed() {
    }

    public boolean onSolvePressed() {
        return false;
    }

    public boolean onTablePressed() {
        return false;
    }

    public boolean onEngPressed() {
        return false;
    }

    protected C getController() {
        return host;
    }

    /** The mode, for the history and the status line; a solver names it through getSolverBase. */
    protected CalcMode getCalcMode() {
        return getSolverBase();
    }

    protected EvalTask.Calculator createCalculator() {
        return new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressions, EvaluateConfig config) {
                return Calculator.calculate(expressions, config);
            }
        };
    }

    /** The config "=" evaluates with: the host's, which a mode may change (complex mode). */
    public EvaluateConfig getEvaluateConfig() {
        return host.getEngine().copy();
    }

    /** True when OPTN (the CALC key) opens this mode's menu. */
    public boolean isMenuEnabled() {
        return false;
    }

    /** The modes that have a menu show it unless they say otherwise. */
    protected boolean isMenuEnabledByDefault() {
        return true;
    }

    protected void onInflateMenu(MenuInflater inflater, Menu menu) {
    }

    protected PopupMenu.OnMenuItemClickListener createMenuItemClickListener(View anchor) {
        return null;
    }

    /** OPTN: the mode's menu, anchored at the key. */
    protected void showMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(host.getActivity(), R.style.SmallPopupMenuStyle), anchor);
        onInflateMenu(popupMenu.getMenuInflater(), popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(createMenuItemClickListener(anchor));
        popupMenu.show();
    }

    public History<HistoryEntry> getHistory() {
        return new ExpressionHistoryLoader(host.getActivity(), getCalcMode());
    }

    /** Called with each result of "="; a mode that keeps history stores it here. */
    public void saveHistory(CalculationResult result) {
    }

    public ExpressionList getExpression() {
        return input.getExpressions();
    }

    public void setExpression(ExpressionList expressions) {
        input.setExpressions(expressions);
        input.refresh();
    }

    protected boolean canEvaluate() {
        return !getExpression().isEmpty();
    }

    /** Evaluates the input, shows the result (or the error) and hands it to the callbacks. */
    public void startEvaluation(final EvalTask.Callback... callbacks) {
        final EvalTask.Calculator calculator = createCalculator();
        final EvaluateConfig config = getEvaluateConfig();
        host.evaluateWithCalculator(getExpression().duplicate(), new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressions, EvaluateConfig ignored) {
                return calculator.create(expressions, config);
            }
        }, new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                lastResult = result;
                host.getView().showResult(result);
                saveHistory(result);
                for (EvalTask.Callback callback : callbacks) callback.onResult(result);
            }

            @Override
            public void onError(Exception e) {
                lastResult = null;
                host.showError(e);
                for (EvalTask.Callback callback : callbacks) callback.onError(e);
            }
        });
    }

    /** Shows the input again, without a result. */
    protected void recalculate() {
        lastResult = null;
        input.refresh();
    }

    @Override
    public void onKeyClick(View source, int key) {
        if (key == R.id.btn_equals) {
            if (canEvaluate()) startEvaluation();
        } else if (key == R.id.btn_calc && isMenuEnabled()) {
            View anchor = source == null ? null : source.findViewById(key);
            showMenu(anchor != null ? anchor : source);
        } else {
            lastResult = null;
            input.onKeyClick(source, key);
        }
    }

    @Override
    public ExpressionList getExpressions() {
        return getExpression();
    }

    @Override
    public void refresh() {
        input.refresh();
    }

    @Override
    public CalculationResult getLastResult() {
        return lastResult;
    }

    @Override
    public boolean isKeyboardEnabled() {
        return input.isKeyboardEnabled();
    }

    @Override
    public void pause() {
        input.pause();
    }

    @Override
    public void insertTokens(Token[] tokens) {
        input.insertTokens(tokens);
    }

    @Override
    public void insertTemplate(Function function, int slots) {
        input.insertTemplate(function, slots);
    }

    @Override
    public void toggleHyperbolic(View item) {
        input.toggleHyperbolic(item);
    }

    @Override
    public PresenterContract.CalculatorHost getErrorDisplay() {
        return host;
    }

    @Override
    public Boolean percent() {
        return input.percent();
    }

    @Override
    public Boolean primeFactor() {
        return input.primeFactor();
    }

    @Override
    public Boolean memoryPlus() {
        return input.memoryPlus();
    }

    @Override
    public Boolean memoryMinus() {
        return input.memoryMinus();
    }

    @Override
    public Boolean memoryClear() {
        return input.memoryClear();
    }

    @Override
    public Boolean memoryRecall() {
        return input.memoryRecall();
    }

    @Override
    public Boolean naturalLog() {
        return input.naturalLog();
    }

    @Override
    public Boolean log10() {
        return input.log10();
    }

    @Override
    public Boolean logN() {
        return input.logN();
    }

    @Override
    public Boolean surd() {
        return input.surd();
    }

    @Override
    public Boolean factorial() {
        return input.factorial();
    }

    @Override
    public Boolean abs() {
        return input.abs();
    }

    @Override
    public Boolean square() {
        return input.square();
    }

    @Override
    public void sin() {
        input.sin();
    }

    @Override
    public void cos() {
        input.cos();
    }

    @Override
    public void tan() {
        input.tan();
    }

    @Override
    public void cot() {
        input.cot();
    }

    @Override
    public void arcsin() {
        input.arcsin();
    }

    @Override
    public void arccos() {
        input.arccos();
    }

    @Override
    public void arctan() {
        input.arctan();
    }

    @Override
    public void arccot() {
        input.arccot();
    }
}
