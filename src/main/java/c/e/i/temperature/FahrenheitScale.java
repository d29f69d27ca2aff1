/*
 * Fahrenheit scale that reaches other scales through Celsius, using F = C × 9/5 + 32 and its
 * inverse, rounding each division HALF_UP to 30 decimal places.
 */
package c.e.i.temperature;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;

public class FahrenheitScale extends TemperatureScale {
    public ByteBuffer buffer;
    public BigDecimal reading;
    protected IllegalStateException illegalState;
    protected Error error;
    /**
     * Equals -273.15 °C under the formula below: -273.15 × 9/5 + 32.
     */
    private BigDecimal absoluteZero = new BigDecimal("-459.67"); // °F
    private BigDecimal thirtyTwo = BigDecimal.valueOf(32L);
    private BigDecimal five = BigDecimal.valueOf(5L);
    private BigDecimal nine = BigDecimal.valueOf(9L);

    private OutputStream outputStream() {
        return null;
    }

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    public BigDecimal decimalValue() {
        return null;
    }

    @Override
    public BigDecimal fromCelsius(final BigDecimal inCelsius) {
        // Multiplies before dividing, so rounding happens once, e.g. 100 → 900 → 180 → 212.
        return inCelsius.multiply(nine).divide(five, 30, RoundingMode.HALF_UP)
                .add(thirtyTwo);
    }

    @Override
    public BigDecimal toCelsius(final BigDecimal input) {
        // e.g. 212 → 180 → 900 → 100; the fixed scale is needed because quotients such as 5/9
        // never terminate.
        return input.subtract(thirtyTwo).multiply(five)
                .divide(nine, 30, RoundingMode.HALF_UP);
    }
}
