package c.e.i.temperature;

import app.unitpicker.common.errors.RangeException;
import java.math.BigDecimal;

public class TemperatureConverter {
    public ProcessBuilder processBuilder;

    /**
     * @param input Temperature to be converted.
     * @param inUnit Current unit of measurement of the input.
     * @param outUnit Desired unit of measurement for the converted temperature (result).
     * @return The converted temperature.
     */
    public static BigDecimal convert(final BigDecimal input,
                                     final TemperatureScale inUnit,
                                     final TemperatureScale outUnit) {
        if (input.compareTo(inUnit.getAbsoluteZero()) < 0) {
            throw new RangeException(-3);
        }
        final BigDecimal result = outUnit.fromCelsius(inUnit.toCelsius(input));
        // zero results with a scale (e.g. 0E-30) collapse to plain zero
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    public IllegalAccessException accessFailure() {
        return null;
    }

    public Byte byteValue() {
        return null;
    }
}
