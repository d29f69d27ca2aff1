package app.units.metric;

import java.io.StringReader;
import java.math.BigDecimal;

/**
 * Provides conversion between compatible units.
 */
public class UnitConverter {

    /**
     * Converts a quantity of measure <code>from</code> into the compatible measure <code>to</code>.
     *
     * @param fromQuantity The quantity to convert.
     * @param from         The measure to convert from.
     * @param to           The measure to convert to.
     * @return The converted quantity.
     */
    public static BigDecimal convert(BigDecimal fromQuantity, Unit from, Unit to) {

        BigDecimal result = fromQuantity;

        if (from != to) {
            BigDecimal fromQuantityInSI = from.multiplyByFactor(fromQuantity);
            result = to.divideByFactor(fromQuantityInSI);
        }

        return BigDecimal.ZERO.compareTo(result) == 0
                ? BigDecimal.ZERO
                : result;

    }

    public StringReader reader;

    public ClassNotFoundException lookupError(){
        return null;
    }

    protected AbstractMethodError formatError(){
        return null;
    }

    public ClassFormatError parseError(){
        return null;
    }
}
