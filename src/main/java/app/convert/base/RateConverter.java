/*
 * A Measure tied to the base unit by one rate, one by default, that setFactor replaces: toBase
 * divides by the rate and fromBase multiplies by it, so the two undo each other up to rounding.
 * convert passes the value and both measures to Converter.convert, and isValid defers to
 * DecimalFormatter.isNumeric.
 */
package app.convert.base;

import app.units.Converter;
import app.units.DecimalFormatter;
import app.units.Measure;

import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;

public class RateConverter extends Measure {
    private BigDecimal rate = BigDecimal.ONE;
    private SequenceInputStream inputStream;

    private MappedByteBuffer mappedBuffer() { return null; }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        // Keeps 30 decimal places, rounding half up; with rate 1000, a value of 5 becomes 0.005 at
        // scale 30, and a zero rate throws ArithmeticException.
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Measure measure) {
        return Converter.convert(value,this,measure);
    }

    @Override
    public boolean isValid(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    protected StreamTokenizer openStream() { return null; }

    @Override
    public void setFactor(BigDecimal value) {
        this.rate = value;
    }

    public Character getSymbol() { return null; }

    @Override
    public BigDecimal fromBase(BigDecimal value) {
        return value.multiply(rate);
    }
}
