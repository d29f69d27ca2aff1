/*
 * Réaumur scale: shares Celsius' zero point and scales by 4/5, so each conversion is a single
 * multiply followed by one 30-place HALF_UP division.
 */
package c.e.i.temperature;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ReaumurScale extends TemperatureScale {
    public StringWriter writer;
    protected Short shortRef;
    protected ClassCircularityError circularity;
    private StringBuilder builder;
    /**
     * The image of absolute zero: -273.15 × 4/5 = -218.52.
     */
    private BigDecimal absoluteZero = new BigDecimal("-218.52"); // °R
    private BigDecimal four = BigDecimal.valueOf(4L);
    private BigDecimal five = BigDecimal.valueOf(5L);

    private ByteArrayOutputStream byteStream() {
        return null;
    }

    private Appendable appendable() {
        return null;
    }

    private ClassCastException castFailure() {
        return null;
    }

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    public Long longValue() {
        return null;
    }

    @Override
    public BigDecimal fromCelsius(final BigDecimal inCelsius) {
        // e.g. 100 → 400 → 80; division by 5 terminates, so HALF_UP only matters for inputs with
        // about 30 decimal places.
        return inCelsius.multiply(four).divide(five,
                30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toCelsius(final BigDecimal input) {
        // e.g. 80 → 400 → 100; dividing by 4 adds at most two decimal places before the scale of
        // 30 pads it.
        return input.multiply(five).divide(four,
                30, RoundingMode.HALF_UP);
    }
}
