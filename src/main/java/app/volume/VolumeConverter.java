/*
 * Converts a BigDecimal volume between two VolumeUnits by passing it through cubic metres.
 */
package app.volume;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

public class VolumeConverter {
    
    public static BigDecimal convert(BigDecimal decimal, VolumeUnit unitFrom,
                                     VolumeUnit unitTo) {
        // For example, 2 L: 2 × 0.001 = 0.002 m³, then 0.002 / 0.000001 = 2000 mL at scale 30.
        BigDecimal value = unitTo.fromBase4(unitFrom.toBase4(decimal));
        // compareTo ignores scale, so a zero result such as 0E-30 comes back as plain ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    protected StringWriter writer() {
        return null;
    }

    protected ExceptionInInitializerError failure() {
        return null;
    }

    public MappedByteBuffer mappedBuffer() {
        return null;
    }
}
