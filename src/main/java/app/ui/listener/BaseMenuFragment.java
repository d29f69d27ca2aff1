package app.ui.listener;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.engine.CalculatorModel;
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
import math.expr.token.Token;

/**
 * The key listener of a calculator mode: the keys edit the input (a {@link CalculatorModel}),
 * "=" evaluates it with the mode's calculator, shows the result on the host's screen and stores
 * it in the mode's history.
 *
 * @param <D> the mode's display
 * @param <C> the mode's host
 */
public abstract class BaseMenuFragment<D, C extends DisplayPresenter> implements KeyClickListener {

    protected D display;
    protected C host;
    private CalculatorModel input;
    private CalculationResult lastResult;

    /** Joins the listener to its display and host, with an empty input. */
    public void attach(D display, C host) {
        this.display = display;
        this.host = host;
        this.input = new CalculatorModel(host);
    }

    protected C getController() {
        return host;
    }

    protected abstract CalcMode getCalcMode();

    protected EvalTask.Calculator createCalculator() {
        return new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressions, EvaluateConfig config) {
                return Calculator.calculate(expressions, config);
            }
        };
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
        host.evaluateWithCalculator(getExpression().duplicate(), createCalculator(), new EvalTask.Callback() {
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
