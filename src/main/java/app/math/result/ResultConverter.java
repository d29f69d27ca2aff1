/*
 * Converts a result into another form, whether decimal, fraction, mixed, big fraction, symbolic or
 * polar, each driven by an EvaluateConfig; several implementations here return null from some of
 * them.
 */
package app.math.result;

import math.config.EvaluateConfig;

public interface ResultConverter {
	CalculationResult applyDecimal(EvaluateConfig config);

	CalculationResult applyFraction(EvaluateConfig config);

	CalculationResult applyMixed(EvaluateConfig config);

	CalculationResult applyBigFraction(EvaluateConfig config);

	CalculationResult applySymbolic(EvaluateConfig config);

	CalculationResult applyPolar(EvaluateConfig config);
}
