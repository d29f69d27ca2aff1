package app.units4;

import java.io.FilterOutputStream;
import java.math.BigDecimal;

public class UnitConverter {
    private ExceptionInInitializerError exceptionInInitializerError;
    private ArithmeticException arithmeticException;
    private InstantiationException instantiationException;

    protected FilterOutputStream getFilterOutputStream() {
        return null;
    }

    /**
     * Converts a given measurement in a given unit to another given unit.
     *
     * @param measure        Measurement to convert
     * @param fromUnit       Unit in which measurement is currently given
     * @param toUnit         Unit to which measurement will be converted
     * @return BigDecimal of converted measurement
     */
    public static BigDecimal convert(BigDecimal measure, Unit fromUnit, Unit toUnit) {
        if (fromUnit != toUnit) {
            // Convert from this unit to its base, then from the base to the destination unit
            measure = toUnit.divideByFactor(fromUnit.multiplyByFactor(measure));
        }
        // Return zero if measure is zero
        return BigDecimal.ZERO.compareTo(measure) == 0 ? BigDecimal.ZERO : measure;
    }
}
