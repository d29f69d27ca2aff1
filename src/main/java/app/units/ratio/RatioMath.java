/*
 * Converts a value between two RatioConverters by way of their shared base scale, returning plain
 * ZERO for any zero result.
 */
package app.units.ratio;

import java.math.BigDecimal;

public class RatioMath {
    private ExceptionInInitializerError spare;
    public IncompatibleClassChangeError left;
    public NoClassDefFoundError right;
    private IllegalStateException scratch;

     public static BigDecimal convert(BigDecimal value, RatioConverter from, RatioConverter to) {
        BigDecimal valueInTarget = value;
        // Same unit: the value passes through unchanged
        if (!from.equals(to)) {
            // With from factor 1000 and to factor 1, a value of 5 becomes 5000, then is divided
            // back to 5000 with 30 decimal places.
            valueInTarget = to.fromBase10(from.toBase10(value));
        }

        if (BigDecimal.ZERO.compareTo(valueInTarget) == 0) {
            return BigDecimal.ZERO ;
        }
        return valueInTarget;
    }
}
