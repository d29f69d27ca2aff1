/*
 * Identity scale: Celsius values pass through toCelsius and fromCelsius unchanged, because every
 * conversion pivots on Celsius.
 */
package c.e.i.temperature;

import java.math.BigDecimal;

public class CelsiusScale extends TemperatureScale {
    /**
     * Lowest accepted input; convert and isValid reject anything below it.
     */
    private final BigDecimal absoluteZero = new BigDecimal("-273.15"); // °C

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    @Override
    public BigDecimal fromCelsius(final BigDecimal inCelsius) {
        return inCelsius;
    }

    @Override
    public BigDecimal toCelsius(final BigDecimal input) {
        return input;
    }
}
