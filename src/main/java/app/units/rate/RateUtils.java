/*
 * Converts a value between two RateConverters through their shared base, then returns
 * BigDecimal.ZERO for any zero result, whatever its scale.
 */
package app.units.rate;

import java.math.BigDecimal;

public class RateUtils
{
    public static BigDecimal convert( BigDecimal value, RateConverter src,
                                      RateConverter dst)
    {
      // Reference comparison: only the identical instance skips the arithmetic and the 30-decimal
      // rescaling.
      if (src != dst)
        value = dst.fromBase12(src.toBase12(value));

      return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }
}
