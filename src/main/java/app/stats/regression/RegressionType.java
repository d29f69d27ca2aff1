/*
 * Enumerates the statistics modes. Each mode has a display label, which may carry sup/small
 * markup, a variable count, and a formula template in which $ marks each name. SINGLE_VAR has a
 * count of 1 and a null formula, and the other seven modes have a count of 2.
 */
package app.stats.regression;

public enum RegressionType {
    SINGLE_VAR("1-VAR (single variable)", 1, null),
    LINEAR_REG("A+BX (linear regression)", 2, "$a+$b*$x"),
    QUADRATIC_REG("A+BX+CX<sup><small>2</small></sup> (quadratic regression)", 2, "$a+$b*$x+$c*$x^2"),
    LOGARITHMIC_REG("A+B*ln(X) (logarithm regression)", 2, "$a+$b*ln($x)"),
    E_EXPONENTIAL_REG("Ae<sup><small>BX</small></sup> (e exponential regression)", 2, "$a*E^($b*$x)"),
    AB_EXPONENTIAL_REG("A*B<sup><small>X</small></sup> (ab exponential regression)", 2, "$a*$b^$x"),
    POWER_REG("A*X<sup><small>B</small></sup> (power regression)", 2, "$a*$x^$b"),
    INVERSE_REG("A+B/X (inverse regression)", 2, "$a+$b/$x");

    private final String label;
    private final int variableCount;
    private final String formula;

    RegressionType(String label, int variableCount, String formula) {
        this.label = label;
        this.variableCount = variableCount;
        this.formula = formula;
    }

    /**
     * Returns null for SINGLE_VAR, so callers that parse the template must exclude that mode.
     */
    public String getFormula() {
        return formula;
    }

    public boolean isSingleVariable() {
        // True only for SINGLE_VAR, the only mode with a count of 1.
        return variableCount == 1;
    }

    public String getLabel() {
        return label;
    }
}
