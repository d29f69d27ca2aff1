package app.units.scaled;

import java.math.BigDecimal;

public class ScaledUnitConverter {
    protected StringBuilder stringBuilder;

    /**
     * Converts a given measurement in a given unit to another given unit.
     *
     * @param measure        Measurement to convert
     * @param fromUnit       Unit in which measurement is currently given
     * @param toUnit         Unit to which measurement will be converted
     * @return BigDecimal of converted measurement
     */
    public static BigDecimal convert(BigDecimal measure, ScaledUnit fromUnit, ScaledUnit toUnit) {
        // Convert measure to destination unit

        // If source and destination units are not same
        if (fromUnit != toUnit) {

            // fromUnit is converted to its base unit,
            // which is then converted to destination unit
            measure = toUnit.divideByFactor(fromUnit.multiplyByFactor(measure));
        }

        // Return zero if measure is zero
        return BigDecimal.ZERO.compareTo(measure) == 0 ? BigDecimal.ZERO : measure;
    }

}
