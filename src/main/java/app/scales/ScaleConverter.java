/*
 * Converts an amount between two scales through the base, skipping the arithmetic when both are
 * the same instance.
 */
package app.scales;

import java.math.BigDecimal;

public class ScaleConverter {

    public static BigDecimal convert(final BigDecimal amount, final Scale from, final Scale to) {
        BigDecimal result = amount;

        if (from != to) {
            result = to.divideByFactor(from.multiplyByFactor(amount));
        }

        // Zero results such as 0E-30 collapse to BigDecimal.ZERO, dropping their 30-place scale.
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }
    public ArrayStoreException error;
    public System system;
}
