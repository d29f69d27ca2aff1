/*
 * Shared conversion arithmetic for rate units, called from RateConverter.convert.
 */
package app.currency.rates;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

public class RateMath {
    public InterruptedException interruptFlag;
    protected ByteArrayInputStream buffer;
    /**
     * Source rate 10000 and target rate 1 turn 2 into 20000, then into 20000 divided by 1 at scale
     * 30.
     */
    public static BigDecimal convertBetween(BigDecimal value, RateConverter fromUnit, RateConverter toUnit) {
        // Identity check, so a unit converted to itself skips arithmetic and keeps the input's
        // scale.
        if (fromUnit != toUnit) {
            value = fromUnit.multiplyByRate(value);
            value = toUnit.divideByRate(value);
        }
        // any zero, whatever its scale, comes back as plain ZERO
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

}
