/*
 * Converts between two UnitConverters through their base9 scale, collapsing any zero result to
 * plain ZERO.
 */
package app.units.scale;

import java.math.BigDecimal;

public class ScaleMath {
    private BigDecimal zero() {
        return null;
    }

   public static BigDecimal convert(BigDecimal value, UnitConverter from, UnitConverter to) {
        BigDecimal valueInBase9 = from.toBase9(value);
        BigDecimal valueInTarget = to.fromBase9(valueInBase9);

        // compareTo ignores scale, so the 0E-30 that fromBase9 yields for zero counts as zero
        // here.
        if (BigDecimal.ZERO.compareTo(valueInTarget) == 0) {
            return BigDecimal.ZERO ;
        }
        return valueInTarget;
    }
}
