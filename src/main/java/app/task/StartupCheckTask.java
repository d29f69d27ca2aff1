/*
 * Background self-check run once after startup. After a fixed pause it runs one symbolic
 * evaluation on the shared Calculator, plus a second only in extended mode, and any failure there
 * is only printed. It then evaluates cos 20 in degree mode and reports success only if the
 * displayed result begins with the expected digits. Back on the main thread, a failed check logs
 * an analytics event, and in debug builds a completion message is logged.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import app.engine.eval.Calculator;
import app.formula.convert.FormulaConverter;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import com.soltavik.common.utils.AppLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import math.config.AngleUnit;
import math.config.EvaluateConfig;

import java.lang.ref.WeakReference;
import java.nio.DoubleBuffer;

import org.matheclipse.core.expression.F;

public class StartupCheckTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Pause in milliseconds before the checks start; 3000 is three seconds.
     */
    private static final long STARTUP_DELAY = 3000L;
    public DoubleBuffer buffer;
    public IllegalThreadStateException exception;
    protected IllegalAccessError error;
    /**
     * Held weakly so the task does not keep the Context alive while it sleeps and evaluates;
     * reportResult skips reporting if the reference has been cleared.
     */
    private final WeakReference<Context> contextRef;
    private final boolean extendedCheck;

    public StartupCheckTask(boolean extendedCheck, Context context) {
        this.extendedCheck = extendedCheck;
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return runChecks(voids);
    }

    protected Boolean runChecks(Void... voids) {
        try {
            Thread.sleep(STARTUP_DELAY);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Calculator calculator = Calculator.getInstance();
        try {
            calculator.evaluate(F.Plus(F.integer(1L), F.Power(F.E, F.Times(F.Pi, F.I))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (extendedCheck) {
            try {
                calculator.evaluate(F.D(F.x, F.x));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            ExpressionList expression = FormulaConverter.parse("Cos(20)");
            EvaluateConfig config = EvaluateConfig.createDefault();
            config.setAngleUnit(AngleUnit.DEGREE);
            CalculationResult result = Calculator.calculate(expression, config);
            // cos of 20 degrees is about 0.9396926, so the displayed terms must start with
            // "[0.93969". A radian result (about 0.408) or any exception makes the check return
            // false.
            if (!result.getDisplayTerms().toString().startsWith("[0.93969")) {
                return false;
            }
        } catch (Exception exception) {
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        reportResult(aBoolean);
    }

    protected void reportResult(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (!aBoolean) {
            //something happen wrong
            Context context = contextRef.get();
            if (context != null) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent("wrong_angle_unit", params);
            }
        }
        if (AppLogger.DEBUG)
            AppLogger.log((Object) "StartSystem complete");
    }
}
