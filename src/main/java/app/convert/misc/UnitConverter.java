package app.convert.misc;

import java.io.DataInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Converts amounts between units
 */
public class UnitConverter {

    public static BigDecimal convert(BigDecimal value, Unit src, Unit dest) {
        BigDecimal result = value;
        BigDecimal baseUnit;

        if (src != dest) {
            // First convert to scaled base units
            if (src.isInverted()) {
                baseUnit = src.fromScaled(value);
            } else {
                baseUnit = src.toScaled(value);
            }

            // Convert inverted units to scaled units so
            // things are on the same footing
            if (src.isInverted() != dest.isInverted()) {
                baseUnit = BigDecimal.ONE.divide(baseUnit, 30, RoundingMode.HALF_UP);
            }

            // Convert from base units into the destination unit
            if (dest.isInverted()) {
                result = dest.toBase3(baseUnit);
            } else {
                result = dest.fromBase3(baseUnit);
            }
        }

        result = BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;

        return result;
    }

    public BigInteger count;
    protected String unitName;
    protected SecurityException failure;

    public DataInputStream stream() {
        return null;
    }

    protected Double ratio() {
        return null;
    }
}
