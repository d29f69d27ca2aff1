/*
 * Sends statistics-mode calculator requests to the StatsEvaluator singleton and leaves normal-mode
 * evaluation to MatrixPresenter. Each request builds an anonymous EvalTask.Calculator whose create
 * method calls one StatsEvaluator entry point. It then passes that calculator to startEvaluation
 * with the caller's callback and config, so the work runs through the same task mechanism as
 * ordinary evaluation. The view is the superclass's getCallbacks object cast to
 * StatsContract.ViewModel, and getView and getCallbacks both return it.
 */
package app.stats;

import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.task.EvalTask;
import app.model.ExpressionList;
import app.scheduling.MatrixPresenter;
import app.presenter.PresenterContract;
import app.scheduling.MatrixContract;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.io.BufferedWriter;
import java.io.StringWriter;

public class StatDisplayPresenter extends MatrixPresenter implements StatsContract.ViewListener {
    public StringWriter output;
    protected BufferedWriter writer;

    public StatDisplayPresenter(ScienceCalculatorActivity activity, StatsContract.ViewModel view,
                                PresenterContract.DisplayView listener) {
        super(activity, view, listener);
    }

    @Override
    public PresenterContract.MainScreen getView() {
        return releaseTask();
    }

    @Override
    public void evaluateWithConfig(ExpressionList text, EvalTask.Callback callback, EvaluateConfig config) {
        StatsContract.ViewModel mainScreen = releaseTask();
        // Normal mode keeps the superclass path. Any other mode evaluates the typed expression
        // through StatsEvaluator.evaluate, which rebinds the current stat table to $data before
        // calculating, so an expression such as MeanX sees the latest rows.
        if (mainScreen.isNormalMode()) {
            super.evaluateWithConfig(text, callback, config);
        } else {
            EvalTask.Calculator calculator = new EvalTask.Calculator() {
                @Override
                public CalculationResult create(ExpressionList expressions, EvaluateConfig config) {
                    StatsEvaluator engine = StatsEvaluator.getInstance();
                    return engine.evaluate(expressions, config);
                }
            };
            startEvaluation(text, calculator, config, callback);
        }

    }

    @Override
    public void requestOneVarStats(EvalTask.Callback callback, EvaluateConfig config) {
        EvalTask.Calculator calculator = new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressions, EvaluateConfig config) {
                StatsEvaluator engine = StatsEvaluator.getInstance();
                return engine.computeSums(config);
            }
        };
        // The expressions argument of create is ignored, because computeSums reads its data from
        // the stat table, so an empty ExpressionList is passed as input.
        startEvaluation(new ExpressionList(), calculator, config, callback);
    }

    @Override
    public void onError(Exception e) {
        // The base presenter handles the error first, and the stats view then shows the text from
        // getErrorMessage.
        super.showError(e);
        releaseTask().showError(getErrorMessage(e));
    }

    @Override
    public void requestTwoVarStats(EvalTask.Callback callback, EvaluateConfig config) {
        // The two-variable request maps to computeDescriptive, which adds the Y column and cross
        // sums to the one-variable figures.
        EvalTask.Calculator calculator = new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressions, EvaluateConfig config) {
                StatsEvaluator engine = StatsEvaluator.getInstance();
                return engine.computeDescriptive(config);
            }
        };
        startEvaluation(new ExpressionList(), calculator, config, callback);
    }

    @Override
    public void requestRegression(EvalTask.Callback callback, EvaluateConfig config) {
        EvalTask.Calculator calculator = new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressions, EvaluateConfig config) {
                StatsEvaluator engine = StatsEvaluator.getInstance();
                return engine.computeRegression(config);
            }
        };
        startEvaluation(new ExpressionList(), calculator, config, callback);
    }

    @Override
    public void requestPlot(EvalTask.Callback callback, EvaluateConfig config) {
        // The plot task yields a TermListResult of view bounds, data points and the fitted curve
        // rather than a number.
        EvalTask.Calculator calculator = new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressions, EvaluateConfig config) {
                StatsEvaluator engine = StatsEvaluator.getInstance();
                return engine.buildPlot(config);
            }
        };
        startEvaluation(new ExpressionList(), calculator, config, callback);
    }

    @Override
    public MatrixContract.View2 getCallbacks() {
        return releaseTask();
    }

    /**
     * Calls the superclass getCallbacks directly, so the getCallbacks override above does not
     * recurse. A callbacks object that is not a StatsContract.ViewModel fails here with
     * ClassCastException.
     */
    public StatsContract.ViewModel releaseTask() {
        return (StatsContract.ViewModel) super.getCallbacks();
    }
}
