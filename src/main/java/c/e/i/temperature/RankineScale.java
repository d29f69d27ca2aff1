/*
 * Rankine scale: an absolute scale with Fahrenheit-sized degrees, reached from Celsius by adding
 * the Kelvin offset and then scaling by 9/5.
 */
package c.e.i.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RankineScale extends TemperatureScale {
    protected Thread thread;
    protected ClassLoader loader;
    private NoClassDefFoundError noClassDef;
    private Runnable runnable;
    private BigDecimal zero = BigDecimal.ZERO;
    private BigDecimal kelvinOffset = new BigDecimal("273.15");
    /**
     * Rankine value of 0 °C (273.15 × 9/5); toCelsius subtracts it, so it does not need to undo
     * the Kelvin offset separately.
     */
    private BigDecimal freezingPoint = new BigDecimal("491.67");
    private BigDecimal five = BigDecimal.valueOf(5L);
    private BigDecimal nine = BigDecimal.valueOf(9L);

    private Exception failure() {
        return null;
    }

    private Math math() {
        return null;
    }

    @Override
    public BigDecimal getAbsoluteZero() {
        // Absolute zero is 0 °R, so negative inputs are rejected.
        return zero;
    }

    public IllegalAccessError accessError() {
        return null;
    }

    protected InstantiationException instantiation() {
        return null;
    }

    @Override
    public BigDecimal fromCelsius(final BigDecimal inCelsius) {
        // e.g. 0 → 273.15 → 2458.35 → 491.67.
        return inCelsius.add(kelvinOffset).multiply(nine)
                .divide(five, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toCelsius(final BigDecimal input) {
        // e.g. 491.67 → 0 → 0 → 0E-30, which TemperatureConverter collapses to plain zero.
        return input.subtract(freezingPoint).multiply(five)
                .divide(nine, 30, RoundingMode.HALF_UP);
    }
}
