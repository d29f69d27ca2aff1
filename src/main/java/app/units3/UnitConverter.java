/*
 * Converts amounts between units by source and target factors, returning the amount itself for the
 * identical unit instance and BigDecimal.ZERO for any zero result.
 */
package app.units3;

import java.math.BigDecimal;
import java.nio.CharBuffer;

public class UnitConverter {

    public static BigDecimal convert(final BigDecimal amount, final Unit from, final Unit to) {
        BigDecimal result = amount;

        if (from != to) {
            result = to.divideByFactor(from.multiplyByFactor(amount));
        }

        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }
    private Runnable callback;
    private StringBuilder builder;
    public CharBuffer buffer;
}
