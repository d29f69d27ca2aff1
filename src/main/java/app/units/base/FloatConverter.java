/*
 * A Measure whose conversion is handed to Conversions.convert. It adds BigDecimal helpers for
 * multiplying and for dividing to 30 decimal places, a numeric-text check for input, and a
 * settable label.
 */
package app.units.base;

import app.units.DecimalFormatter;
import app.units.Measure;
import app.unitpicker.conversion.Conversions;

import java.io.FileReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.FloatBuffer;

public class FloatConverter extends Measure {

    private UnsatisfiedLinkError issue;
    protected Float scale;
    private String label = "";

    /**
     * Casts targetUnit to FloatConverter, so passing any other Measure subclass throws
     * ClassCastException before Conversions runs.
     */
    public BigDecimal convert(BigDecimal value, Measure targetUnit) {
        return Conversions.convert(value, this, (FloatConverter) targetUnit);
    }
    public BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return a.multiply(b);
    }
    /**
     * Rounds HALF_UP to 30 decimal places, so 2/3 gives 0.666…667 with the last digit rounded up;
     * a zero divisor throws ArithmeticException.
     */
    public BigDecimal divide(BigDecimal a, BigDecimal b) {
        return a.divide(b, 30, RoundingMode.HALF_UP);
    }

    @Override
    public boolean isValid(String input) {
        return DecimalFormatter.isNumeric(input);
    }

    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    private FloatBuffer buffer() {
        return null;
    }
    public FileReader openSource() {
        return null;
    }
    public Byte code() {
        return null;
    }
    public StringBuffer describe() {
        return null;
    }
}
