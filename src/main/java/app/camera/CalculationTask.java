/*
 * Runs one evaluation as an AsyncTask. Progress is shown on the main thread, and the first
 * expression passed to execute is evaluated in the background with an EvaluateConfig built from
 * the held context. Back on the main thread, progress is hidden and any result is handed to the
 * callbacks.
 */
package app.camera;

import android.content.Context;
import android.os.AsyncTask;

import app.camera.calc.ResultCallbacks;
import app.engine.eval.Calculator;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import math.config.EvaluateConfig;

/** Evaluates a recognised expression with the calculator's settings, off the main thread. */
public class CalculationTask extends AsyncTask<ExpressionList, Void, CalculationResult> {
    private final Context context;
    private final ResultCallbacks callbacks;

    public CalculationTask(Context context, ResultCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    protected void onPreExecute() {
        callbacks.showProgress();
    }

    @Override
    protected CalculationResult doInBackground(ExpressionList... expressions) {
        try {
            return Calculator.calculate(expressions[0], EvaluateConfig.fromContext(context));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(CalculationResult result) {
        callbacks.hideProgress();
        if (result != null) {
            callbacks.onResult(result);
        }
    }
}
