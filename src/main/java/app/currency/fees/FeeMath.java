/*
 * Shared conversion arithmetic for fee units, called from FeeConverter.convert.
 */
package app.currency.fees;

import java.io.FileWriter;
import java.io.Writer;
import java.math.BigDecimal;

public class FeeMath {
    protected IllegalStateException illegalState;
    protected Writer writer;
    public FileWriter fileWriter;

    private Double findDouble() {
        return null;
    }

    /**
     * The value goes through the common base: it is multiplied by the source rate, then divided by
     * the target rate. E.g. with source rate 2 and target rate 4, 6 becomes 12, then 12/4 = 3 at
     * scale 30.
     */
    public static BigDecimal applyBetween(BigDecimal value, FeeConverter fromUnit, FeeConverter toUnit) {
        // This is a reference comparison: only the very same instance skips the arithmetic and
        // keeps the input's scale, while two distinct instances with equal rates still multiply
        // and divide.
        if (fromUnit != toUnit) {
            value = fromUnit.multiplyByRate(value);
            value = toUnit.divideByRate(value);
        }
        // any zero, whatever its scale, comes back as plain ZERO
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }
}
