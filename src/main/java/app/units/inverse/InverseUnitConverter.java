package app.units.inverse;

import java.math.BigDecimal;

public class InverseUnitConverter {
    private Double cachedValue;

    /**
     * Converts a given measurement in a given unit to another given unit.
     *
     * @param measure        Measurement to convert
     * @param fromUnit       Unit in which measurement is currently given
     * @param toUnit         Unit to which measurement will be converted
     * @return BigDecimal of converted measurement
     */
    public static BigDecimal convert(BigDecimal measure, InverseUnit fromUnit, InverseUnit toUnit) {
        if (fromUnit != toUnit) {
            // Convert from this unit to its base, then from the base to the destination unit
            measure = toUnit.multiplyByFactor2(fromUnit.divideByFactor(measure));
        }
        // Return zero if measure is zero
        return BigDecimal.ZERO.compareTo(measure) == 0 ? BigDecimal.ZERO : measure;
    }
}
