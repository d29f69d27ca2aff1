package app.engine.eval;

import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.model.ExpressionList;

/**
 * An {@code Evaluator} evaluates its inputs.
 */
public interface Evaluator {

    /**
     * Evaluates the {@code expression}.
     *
     * @param expression the {@code ExpressionList} to evaluate
     * @param config     the configuration to use
     * @return the result of the evaluation
     */
    CalculationResult evaluate(ExpressionList expression, EvaluateConfig config);
}
