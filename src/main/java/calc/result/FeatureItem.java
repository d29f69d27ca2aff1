package calc.result;

import android.content.Context;

import math.config.EvaluateConfig;
import app.model.ExpressionList;

import org.matheclipse.core.interfaces.IExpr;

/**
 * A task that computes results for an expression and passes them to a {@link ResultCollector}.
 */
public interface FeatureItem {

    String getTitle(Context context);

    /**
     * Tasks report through results instead of returning values. The EquationSolver tasks do not
     * read evalResult.
     */
    void execute(ExpressionList expressionList,
                 String inputExpression,
                 EvaluateConfig settings,
                 IExpr evalResult,
                 ResultCollector results,
                 Context context);
}
