/*
 * Lists the number display modes that ExpandSolver.formatWithMode switches on. Every mode except
 * NORMAL is flagged as exponential.
 */
package app.format;

public enum DecimalFormatType {
    NORMAL, FIXED(true), ENG(true), ENG_SI(true), SCI(true);

    private boolean exponential;

    /**
     * Only NORMAL uses this constructor, so only NORMAL reports false.
     */
    DecimalFormatType() {
        this(false);
    }

    DecimalFormatType(boolean exponential) {
        this.exponential = exponential;
    }

    public boolean isExponential() {
        return exponential;
    }
}
