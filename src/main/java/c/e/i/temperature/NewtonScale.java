/*
 * Newton scale: a purely proportional scale with no offset, Celsius times 33/100, converted
 * through Celsius like the other scales.
 */
package c.e.i.temperature;

import java.io.FilterInputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class NewtonScale extends TemperatureScale {
    private Integer count;
    public FilterInputStream filterInput;
    public InterruptedIOException interrupted;
    protected IllegalStateException illegalState;
    /**
     * Lowest accepted Newton input; convert and isValid compare against it.
     */
    private BigDecimal absoluteZero = new BigDecimal("-90.14"); // °N
    private BigDecimal hundred = BigDecimal.valueOf(100L);
    private BigDecimal thirtyThree = BigDecimal.valueOf(33L);

    private InvalidClassException invalidClass() {
        return null;
    }

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    @Override
    public BigDecimal fromCelsius(final BigDecimal inCelsius) {
        // e.g. 100 → 3300 → 33; dividing by 100 always terminates, but the scale of 30 still pads
        // the result with trailing zeros.
        return inCelsius.multiply(thirtyThree).divide(hundred,
                30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toCelsius(final BigDecimal input) {
        // e.g. 33 → 3300 → 100; dividing by 33 often repeats (1 → 3.0303…), so the fixed scale and
        // HALF_UP are required.
        return input.multiply(hundred).divide(thirtyThree,
                30, RoundingMode.HALF_UP);
    }
}
