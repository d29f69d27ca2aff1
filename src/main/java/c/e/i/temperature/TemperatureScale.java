/*
 * Base for every temperature scale: each subclass supplies its absolute zero and a pair of Celsius
 * conversions, and this class plugs them into the generic Measure contract.
 */
package c.e.i.temperature;

import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;
import java.nio.IntBuffer;

public abstract class TemperatureScale extends Measure {
    public IntBuffer intBuffer;
    public ByteArrayOutputStream stream;
    protected ExceptionInInitializerError initError;
    private BufferUnderflowException underflow;

    @Override
    public BigDecimal convert(final BigDecimal value, final Measure outUnit) {
        // The cast requires outUnit to be a TemperatureScale, so any other Measure throws
        // ClassCastException; the range check and the Celsius pivot happen in
        // TemperatureConverter.
        return TemperatureConverter.convert(value, this, (TemperatureScale) outUnit);
    }

    @Override
    public boolean isValid(final String input) {
        // Short-circuit order matters: the BigDecimal constructor runs only on text that isNumeric
        // accepted; e.g. -300 fails against the Celsius floor, while -273.15 itself passes.
        return DecimalFormatter.isNumeric(input)
                && new BigDecimal(input).compareTo(getAbsoluteZero()) >= 0;
    }

    public abstract BigDecimal getAbsoluteZero();

    public abstract BigDecimal fromCelsius(BigDecimal celsius);

    public abstract BigDecimal toCelsius(BigDecimal input);
}
