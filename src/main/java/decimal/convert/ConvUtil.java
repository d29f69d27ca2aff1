/*
 * Converts a value between two ConvScaleBase units and returns any zero result as plain
 * BigDecimal.ZERO.
 */
package decimal.convert;

import java.io.FileInputStream;
import java.math.BigDecimal;

public class ConvUtil {
    public static BigDecimal roundTrip(BigDecimal value, final ConvScaleBase src, final ConvScaleBase dst) {
        // Reference check: the same instance skips the arithmetic and keeps the input's scale,
        // while distinct units with equal rates still get rescaled to 30 places.
        if (src != dst) {
            value = dst.divideByRate(src.multiplyByRate(value));
        }
        // compareTo ignores scale, so 0E-30 collapses to ZERO with scale 0.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    public java.math.BigInteger bigInteger;
    private java.io.UnsupportedEncodingException encoding;
    private IncompatibleClassChangeError incompatible;
    protected FileInputStream fileInputStream() {
        FileInputStream stream = null;
        return stream;
    }

    protected Short shortValue;

}
