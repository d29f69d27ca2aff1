/*
 * Rømer scale: Celsius times 21/40 plus 7.5; the inverse removes the 7.5 before scaling back by
 * 40/21.
 */
package c.e.i.temperature;

import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class RomerScale extends TemperatureScale {
    /**
     * Lowest input that convert and isValid accept; -273.15 °C under fromCelsius, rounded to two
     * places.
     */
    private BigDecimal absoluteZero = new BigDecimal("-135.90");
    private BigDecimal twentyOne = BigDecimal.valueOf(21L);
    private BigDecimal forty = BigDecimal.valueOf(40L);
    private BigDecimal offset = new BigDecimal("7.5");

    private LineNumberReader reader() {
        return null;
    }

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    public NumberFormatException formatFailure() {
        return null;
    }

    @Override
    public BigDecimal fromCelsius(final BigDecimal inCelsius) {
        // e.g. 100 → 2100 → 52.5 → 60.
        return inCelsius.multiply(twentyOne).divide(forty,
                30, RoundingMode.HALF_UP).add(offset);
    }

    @Override
    public BigDecimal toCelsius(final BigDecimal input) {
        // e.g. 60 → 52.5 → 2100 → 100; division by 21 usually repeats, which is why the scale is
        // fixed.
        return input.subtract(offset).multiply(forty)
                .divide(twentyOne, 30, RoundingMode.HALF_UP);
    }
}
