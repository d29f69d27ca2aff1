/*
 * Runs each evaluation on the AsyncTask thread pool. evaluateWith builds a new EvalWorker holding
 * the calculator factory, the settings and the callback, and starts it unless the task has been
 * cancelled. In the background the worker calls the factory and stores any Exception, or an Error
 * wrapped in MathArgumentException. On the main thread it passes the result or the stored failure
 * to the callback unless it was cancelled. evaluateDelayed posts an evaluation through a Handler.
 */
package app.task;

import android.os.AsyncTask;
import android.os.Handler;

import app.presenter.PresenterContract.CalculatorHost;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import math.config.EvaluateConfig;
import math.error.MathArgumentException;

import java.io.CharConversionException;

public class ThreadedEvalTask extends EvalTask {

    private final EvalTask.Calculator factory;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs this object, and delayed evaluations run on that thread.
     */
    private final Handler handler = new Handler();
    private EvalWorker task;

    public ThreadedEvalTask(CalculatorHost engine, EvaluateConfig settings, EvalTask.Calculator factory, Callback listener) {
        super(engine, settings, listener);
        this.factory = factory;
    }

    @Override
    public Cancellable getTask() {
        return task;
    }

    @Override
    public void evaluateWith(ExpressionList expression, EvaluateConfig settings) {
        // The field is replaced even when cancelled, so getTask and cancel act on the most recent
        // worker. A previous worker is not aborted here.
        task = new EvalWorker(factory, settings, listener);
        if (!cancelled.get()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, expression);
        }
    }

    @Override
    public void evaluateDelayed(final ExpressionList expression, int delay) {
        // The delay is in milliseconds. The evaluation uses the default settings and, through
        // evaluateWith, checks the cancelled flag at the time it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                evaluate(expression);
            }
        }, delay);
    }

    public Error createError() {
        return null;
    }

    protected NumberFormatException createFormatError() {
        return null;
    }

    protected CharConversionException createConversionError() {
        return null;
    }

    private static class EvalWorker extends AsyncTask<ExpressionList, Void, CalculationResult> implements Cancellable {
        private final Calculator factory;
        private final EvaluateConfig settings;
        private final EvalTask.Callback callback;
        private Exception failure;

        EvalWorker(Calculator factory, EvaluateConfig settings, Callback callback) {
            this.factory = factory;
            this.settings = settings;
            this.callback = callback;
        }

        /**
         * If both the result and the failure are null, nothing is reported.
         */
        public void deliver(CalculationResult result) {
            if (isCancelled()) return;
            if (callback == null) return;
            if (result != null) {
                callback.onResult(result);
            } else if (failure != null) {
                callback.onError(failure);
            }
        }

        /**
         * Only the first expression is used. An Error is wrapped so the callback always receives
         * an Exception.
         */
        public final CalculationResult evaluate(ExpressionList... input) {
            try {
                return factory.create(input[0], settings);
            } catch (Exception e) {
                failure = e;
            } catch (Error e) {
                failure = new MathArgumentException(e);
            }
            return null;
        }

        public Math createMath() {
            return null;
        }

        @Override
        public void abort() {
            // cancel(true) may interrupt the background thread and makes isCancelled true, so
            // deliver drops any result.
            cancel(true);
        }

        @Override
        public CalculationResult doInBackground(ExpressionList... input) {
            return evaluate(input);
        }

        @Override
        public void onPostExecute(CalculationResult result) {
            deliver(result);
        }
    }
}
