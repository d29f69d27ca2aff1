package calc.result;

import app.math.result.CalculationResult;

import java.util.List;

/**
 * Receives FeatureItem results. In PhotoMathResultCollector, addResult and addResultPair both go
 * through addResultPairUnique without a uniqueness check.
 */
public interface ResultCollector {

    /**
     * @return list of added results.
     */
    List<CalculateResult> getResults();

    /**
     * Adds a result.
     */
    void addResult(String label, CalculationResult result);

    /**
     * Adds a pair <label, entry, result>.
     */
    void addResultPair(String calculationName, CalculationResult input, CalculationResult result);


    /**
     * Adds a pair <label, entry, result>.
     *
     * @param checkUniqueness if true, check all added results for uniqueness.
     */
    void addResultPairUnique(String calculationName,
                             CalculationResult input, CalculationResult result, boolean checkUniqueness);

    /**
     * Clears all results
     */
    void clear();
}
