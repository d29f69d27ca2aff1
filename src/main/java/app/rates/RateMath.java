/*
 * Converts a value between two Rate units with a fixed multiply-then-divide formula, and returns
 * the value unchanged when both arguments are the same instance.
 */
package app.rates;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

// Conversion algorithm for rate-based converters.
public class RateMath {

    protected ByteArrayInputStream streamFailure() {
        return null;
    }

    public static BigDecimal convertRate(BigDecimal value, Rate source, Rate target) {
        // Only reference identity skips the math; two separate instances of one unit class still
        // go through both divisions and come back at scale 30.
        if (source != target) {
            value = value.multiply(source.getRateE())
                    .multiply(target.getRateF())
                    .divide(source.getRateC(), 30, RoundingMode.HALF_UP)
                    .divide(target.getRateD(), 30, RoundingMode.HALF_UP);
        }
        // Any result numerically equal to zero, such as 0E-30, is replaced by BigDecimal.ZERO, so
        // callers get zero at scale 0.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }
}
