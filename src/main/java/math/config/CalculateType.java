package math.config;

/**
 * Used to determine whether the calculation is floating-point or symbolic.
 */
public enum CalculateType {
    DECIMAL("DECI"), // Floating-point
    SYMBOLIC("FRAC"); // Symbolic

    private final String code;

    CalculateType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
