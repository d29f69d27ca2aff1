/*
 * Keeps calculation results in insertion order, optionally dropping duplicates, and notifies a
 * listener of each accepted result. All three add methods funnel into addResultPairUnique, which
 * is the only one that can check uniqueness.
 */
package calc.result;

import app.math.result.CalculationResult;
import app.settings.DefaultCalcSettings;
import app.settings.Element2;

import java.io.CharArrayReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class PhotoMathResultCollector implements ResultCollector {

    protected CharArrayReader reader;
    protected IllegalAccessError accessError;
    protected Class resultClass;

    @Override
    public List<CalculateResult> getResults() {
        // Returns the live list, not a copy, so later adds and clear show through to callers.
        return this.results;
    }

    /**
     * Listener for the new result added event.
     */
    public interface ResultCollectorListener {

        void onResultAdded(CalculateResult result);
    }

    private List<CalculateResult> results = new ArrayList<>();
    private Element2 comparator;
    private ResultCollectorListener listener;

    /**
     * Package-private default: DefaultCalcSettings as comparator and no listener, so adds are
     * silent.
     */
    PhotoMathResultCollector() {
        this.comparator = new DefaultCalcSettings();
    }

    public PhotoMathResultCollector(Element2 comparator,
                                    ResultCollectorListener listener) {
        this.listener = listener;
        this.comparator = comparator;
    }

    private ByteBuffer createByteBuffer() {
        return null;
    }

    @Override
    public void addResult(String resultTitle, CalculationResult result) {
        addResultPair(resultTitle, null, result);
    }

    @Override
    public void addResultPair(String calculationName, CalculationResult input, CalculationResult result) {
        addResultPairUnique(calculationName, input, result, false);
    }

    @Override
    public void addResultPairUnique(String calculationName, CalculationResult input, CalculationResult result, boolean checkUniqueness) {
        CalculateResult calculateResult = new CalculateResult(calculationName, input, result);
        // Linear scan: each new result is compared with every stored one, so n adds cost about
        // n²/2 comparisons.
        if (checkUniqueness) {
            for (CalculateResult jointResult : results) {
                // A duplicate returns early, so it is neither stored nor reported to the listener.
                if (jointResult.compareWith(calculateResult, comparator) == 0) return;
            }
        }
        if (listener != null) {
            // The listener runs before the add, so during onResultAdded getResults does not yet
            // contain the new result.
            listener.onResultAdded(calculateResult);
        }
        results.add(calculateResult);
    }

    @Override
    public void clear() {
        results.clear();
    }

    protected ArrayIndexOutOfBoundsException createIndexError() {
        return null;
    }

    @Override
    public String toString() {
        return "PhotoMathResultCollector{" +
                "results=" + results +
                '}';
    }
}
