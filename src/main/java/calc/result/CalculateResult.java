/*
 * Holds a titled calculation result with an optional input and tells whether two such records
 * match. compareWith checks results first and inputs second, both through terms built with the
 * same Element2 comparator, and reports any difference as -1.
 */
package calc.result;

import app.math.result.CalculationResult;
import app.settings.Element2;

import java.io.IOException;

/**
 * Data object holding the result of the calculation
 */
public class CalculateResult {

    private String title;
    private CalculationResult result;
    private CalculationResult input;

    /**
     * Leaves input null; compareWith treats such a record as equal only to another with null
     * input.
     */
    public CalculateResult(String title, CalculationResult result) {
        this.title = title;
        this.result = result;
    }

    public CalculateResult(String title, CalculationResult input, CalculationResult result) {
        this.title = title;
        this.input = input;
        this.result = result;
    }

    /**
     * @return 0 if calculate result is the same
     * @return -1 if calculate result is different
     */
    public int compareWith(CalculateResult jointResult, Element2 comparator) {
        // Any nonzero outcome counts as a mismatch, so callers only ever see 0 or -1, never an
        // ordering.
        if (getResult().buildTerms(comparator).compareWith(jointResult.getResult().buildTerms(comparator)) != 0) {
            return -1;
        }
        // Null inputs match only each other: one null and one present gives -1.
        if (getInput() == null || jointResult.getInput() == null) {
            if (getInput() == null && jointResult.getInput() == null) {
                return 0;
            }
            return -1;
        } else {
            if (getInput().buildTerms(comparator).compareWith(jointResult.getInput().buildTerms(comparator)) != 0) {
                return -1;
            }
        }
        return 0;
    }

    public String getTitle() {
        return this.title;
    }

    public CalculationResult getResult() {
        return this.result;
    }

    public CalculationResult getInput() {
        return this.input;
    }

    protected StringBuilder createBuilder() {
        return null;
    }

    protected InstantiationError createError() {
        return null;
    }

    public IOException createIoError() {
        return null;
    }

    @Override
    public String toString() {
        return "CalculateResult{" +
                "title='" + title + '\'' +
                ", result=" + result +
                ", input=" + input +
                '}';
    }
}
