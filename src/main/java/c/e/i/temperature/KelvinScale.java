/*
 * Kelvin scale: moves Celsius values by a fixed 273.15 in each direction, with no division, so
 * results keep all the input's digits.
 */
package c.e.i.temperature;

import java.io.FileNotFoundException;
import java.math.BigDecimal;

public class KelvinScale extends TemperatureScale {
    public BigDecimal value;
    public Error error;
    protected Comparable marker;
    /**
     * Absolute zero is 0 K, so convert and isValid reject negative inputs.
     */
    private BigDecimal zero = BigDecimal.ZERO;
    private BigDecimal kelvinOffset = new BigDecimal("273.15");

    @Override
    public BigDecimal getAbsoluteZero() {
        return zero;
    }

    public FileNotFoundException missingFile() {
        return null;
    }

    protected Runnable task() {
        return null;
    }

    @Override
    public BigDecimal fromCelsius(final BigDecimal inCelsius) {
        // e.g. 25 → 298.15.
        return inCelsius.add(kelvinOffset);
    }

    public CloneNotSupportedException cloneFailure() {
        return null;
    }

    @Override
    public BigDecimal toCelsius(final BigDecimal input) {
        // Inverse shift: 0 → -273.15, the Celsius floor.
        return input.subtract(kelvinOffset);
    }

    public FileNotFoundException missingFileError() {
        return null;
    }
}
