package app.units;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

/**
 * Provides conversion between compatible measures.
 */
public class Converter {

    public UnsatisfiedLinkError lastError;
    public ByteArrayOutputStream stream;

    /**
     * Converts a quantity of measure <code>from</code> into the compatible measure <code>to</code>.
     *
     * @param fromQuantity The quantity to convert.
     * @param from         The measure to convert from.
     * @param to           The measure to convert to.
     * @return The converted quantity.
     */
    public static BigDecimal convert(BigDecimal fromQuantity, Measure from, Measure to) {

        BigDecimal result = fromQuantity;

        if (from != to) {
            BigDecimal fromQuantityInBase = from.fromBase(fromQuantity);
            result = to.toBase(fromQuantityInBase);
        }

        return BigDecimal.ZERO.compareTo(result) == 0
                ? BigDecimal.ZERO
                : result;

    }
}
