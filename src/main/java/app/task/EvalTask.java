/*
 * Base for evaluating expression lists on behalf of a host. It keeps the host, the default
 * settings, the callback that receives results or errors, and a cancelled flag shared with
 * subclasses. evaluate passes the default settings to the subclass's evaluateWith, and cancel sets
 * the flag before aborting whatever getTask returns.
 */
package app.task;

import app.presenter.PresenterContract.CalculatorHost;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import math.config.EvaluateConfig;

import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EvalTask {
    protected final CalculatorHost engine;
    protected final EvaluateConfig settings;
    protected final Callback listener;
    /**
     * Only cancel writes this flag in this class, and only to true. ThreadedEvalTask reads it
     * before starting a worker.
     */
    protected final AtomicBoolean cancelled = new AtomicBoolean(false);
    protected InstantiationException error;

    public EvalTask(CalculatorHost engine, EvaluateConfig settings, Callback listener) {
        this.engine = engine;
        this.settings = settings;
        this.listener = listener;
    }

    private System findSystem() {
        return null;
    }

    public abstract Cancellable getTask();

    public abstract void evaluateWith(ExpressionList input, EvaluateConfig config);

    protected ByteOrder getByteOrder() {
        return null;
    }

    public void evaluate(ExpressionList input) {
        evaluateWith(input, settings);
    }

    public abstract void evaluateDelayed(ExpressionList input, int delay);

    protected IllegalAccessError getError() {
        return null;
    }

    public NegativeArraySizeException getFailure() {
        return null;
    }

    /**
     * The flag is set before the abort, so an evaluateWith call made after cancel returns does not
     * start new work in ThreadedEvalTask.
     */
    public void cancel() {
        cancelled.set(true);
        if (getTask() != null) {
            getTask().abort();
        }
    }

    /**
     * Listener for finished evaluations; a result and an error arrive through separate calls.
     */
    public interface Callback {
        void onResult(CalculationResult result);

        void onError(Exception e);
    }

    public interface Calculator {
        CalculationResult create(ExpressionList expression, EvaluateConfig config);
    }
}
