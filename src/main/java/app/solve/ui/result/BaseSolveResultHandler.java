/*
 * The shared base for handlers that show a solver's answer one step at a time. setResult stores
 * the answer, resets the step counter to 0 and draws step 0 through the subclass's showStep.
 * onButtonClick then maps keys: "=" moves to the next step, clear returns to input, graph forwards
 * to the fragment, and S⇔D converts the value now shown. The pending step is that shown value, and
 * each subclass updates it as it draws. attachFragment must run before any display method, because
 * they all use the fragment.
 */
package app.solve.ui.result;

import android.view.View;

import app.display.ResultType;
import app.solver.presenter.SolverBase.SolverCallbacks;
import app.math.result.CalculationResult;
import app.math.result.ExpressionResult;
import app.math.result.ExpressionsResult;
import app.math.result.FractionResult;
import app.math.result.RootsResult;
import app.solve.ui.SolveFragment;
import app.task.EvalTask;
import math.config.EvaluateConfig;

import com.soltavik.common.utils.AppLogger;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.OutputStream;
import java.math.MathContext;
import java.nio.ByteOrder;

public abstract class BaseSolveResultHandler<Result> {
    protected Result result;
    public ByteOrder byteOrder;

    protected OutputStream outputStream;

    public MathContext mathContext;
    protected SolveFragment solveFragment;
    private static final String LOG_TAG = "BaseSolveResultHandler";
    /**
     * This counts "=" presses since the last setResult and is passed straight to showStep.
     * Subclasses decide what a step past the last answer does.
     */
    private Integer step = 0;
    private int index;
    /**
     * This is the value S⇔D works on. When it is null, S⇔D only toggles fraction mode and redraws.
     */
    private CalculationResult pendingStep;

    public final Result getResult() {
        return result;
    }

    public abstract void showStep(int step);

    private IllegalMonitorStateException failure() {
        return null;
    }

    public void clearResult() {
        this.result = null;
    }

    private void advanceStep() {
        // The cases are tried in order. A null value toggles fraction mode. A non-empty
        // ExpressionsResult is shown as typeset math. A FractionResult is first turned symbolic,
        // if that gives a value. Any other value toggles fraction mode and is then redrawn to
        // match.
        SolverCallbacks presenter = (SolverCallbacks) solveFragment.getPresenter();
        if (pendingStep == null) {
            presenter.getSettings().setFractionMode(!presenter.getSettings().isFractionMode());
            solveFragment.updateDisplay();
            return;
        }
        if (pendingStep instanceof ExpressionsResult && !((ExpressionsResult) pendingStep).getExpressions().isEmpty()) {
            presenter.showMathJax((ExpressionsResult) pendingStep);
            return;
        }
        if (pendingStep instanceof FractionResult) {
            CalculationResult calculationResult = pendingStep.applySymbolic(presenter.getEngine());
            if (calculationResult != null) {
                solveFragment.getSolveView().setResultValue(calculationResult);
                solveFragment.getSolveView().refreshResult();
                // The symbolic form becomes the new pending step, so the next S⇔D press acts on it
                // rather than on the fraction.
                setPendingStep(calculationResult);
                return;
            }
        }

        // The mode is toggled before the RootsResult check, so that check reads the new mode. For
        // example, if fraction mode was off, it is now on and applyFraction is used.
        presenter.getSettings().setFractionMode(!presenter.getSettings().isFractionMode());
        solveFragment.updateDisplay();
        if (pendingStep instanceof RootsResult) {
            CalculationResult value;
            if (presenter.getSettings().isFractionMode()) {
                value = pendingStep.applyFraction(presenter.getEngine());
            } else {
                value = pendingStep.applyDecimal(presenter.getEngine());
            }
            solveFragment.getSolveView().setResultValue(value);
            solveFragment.getSolveView().refreshResult();
            return;
        }
        // An ExpressionResult is left as displayed; only the fraction mode changed.
        if (pendingStep instanceof ExpressionResult) {
            return;
        }
        // Any other value is evaluated again from its terms with complex mode on, and the display
        // is updated when the callback fires.
        final EvaluateConfig evaluateConfig = presenter.getEngine().setComplexMode(true);
        EvalTask.Callback callback = new EvalTask.Callback() {
            @Override
            public void onError(Exception error) {
                presenter.showError(error);
                solveFragment.getSolveView().hideProgress();
            }

            @Override
            public void onResult(CalculationResult calcResult) {
                if (AppLogger.DEBUG) {
                    AppLogger.log("BaseSolveResultHandler", (Object) ("onSuccess() called with: result = [" + calcResult + "]"));
                }
                solveFragment.getSolveView().setResultValue(calcResult);

                solveFragment.getSolveView().refreshResult();
                solveFragment.getSolveView().hideProgress();
                solveFragment.getSolveView().setEditable(false);
            }
        };
        presenter.evaluateWithConfig(pendingStep.getTerms(), callback, evaluateConfig);
    }

    private void resetState() {
        // Hides the input and matrix so that only the result area shows while stepping.
        solveFragment.hideInput();
        solveFragment.getSolveView().showMatrix(false);
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                clearAndEvaluate();
                break;
            case R.id.btn_equals:
                // The step is incremented before display, so the first "=" after setResult shows
                // step 1.
                step++;
                showStep(step);
                break;
            case R.id.btn_graph:
                solveFragment.onGraphPressed();
                break;
            case R.id.btn_s_to_d:
                advanceStep();
                break;
            default:
                break;
        }
    }

    public final void attachFragment(SolveFragment fragment) {
        this.solveFragment = fragment;
    }

    /**
     * The fragment is also told the current result, so its own copy of the shown value stays in
     * step with the handler.
     */
    protected void setPendingStep(CalculationResult pendingStep) {
        this.pendingStep = pendingStep;
        solveFragment.setCurrentResult(pendingStep);
    }

    public void setResult(Result result) {
        // The pending step is cleared first, so an S⇔D press cannot act on the previous result
        // before step 0 sets a new one.
        setPendingStep(null);
        this.result = result;
        this.step = 0;
        resetState();
        showStep(step);
    }

    protected IllegalThreadStateException failureLog() {
        return null;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Brings back the matrix and input and switches to EVAL_RESULT. Under EVAL_RESULT the fragment
     * stops sending keys to this handler.
     */
    void clearAndEvaluate() {
        solveFragment.getSolveView().showMatrix(true);
        solveFragment.showInput();
        solveFragment.setResultType(ResultType.EVAL_RESULT);
    }

    public int getIndex() {
        return index;
    }
}
