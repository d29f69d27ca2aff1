/*
 * Provides a unit with a configurable BigDecimal factor that links it to a base value: toBase
 * divides by the factor and fromBase multiplies by it. Conversion to another Measure is handed to
 * Converter.convert, and isValid defers to DecimalFormatter.isNumeric.
 */
package app.store2;

import app.units.Converter;
import app.units.DecimalFormatter;
import app.units.Measure;

import java.io.FilterOutputStream;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CustomUnit extends Measure {

    protected StreamTokenizer tokenizer;
    private ThreadLocal threadValue;

    /**
     * Defaults to one, which makes toBase and fromBase return the value itself, with toBase padded
     * to scale 30. A zero factor makes toBase throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    private FilterOutputStream streamFilter() {
        return null;
    }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        // With factor 4, toBase(10) is 2.5 carried to 30 decimal places, and fromBase of that
        // gives back 10 at the same scale, so the two methods are inverses up to this rounding.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Measure target) {
        return Converter.convert(value, this, target);
    }

    @Override
    public boolean isValid(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    protected StringBuffer getBuffer() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    protected System getSystem() {
        return null;
    }

    @Override
    public BigDecimal fromBase(BigDecimal value) {
        return value.multiply(factor);
    }
}
