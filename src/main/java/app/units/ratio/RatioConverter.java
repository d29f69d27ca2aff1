/*
 * A Measure that converts through a single multiplier: toBase10 scales a value up by factor,
 * fromBase10 scales it back down, and RatioMath chains the two between units.
 */
package app.units.ratio;

import app.units.DecimalFormatter;
import app.units.Measure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class RatioConverter  extends Measure {

    /**
     * Starts at one, so an instance never given setFactor converts values unchanged apart from
     * scale.
     */
    private BigDecimal factor = BigDecimal.ONE;


    /**
     * The cast throws ClassCastException when targetUnit is not a RatioConverter.
     */
    public BigDecimal convert(BigDecimal value, Measure targetUnit) {
        return RatioMath.convert(value, this, (RatioConverter) targetUnit);
    }

    @Override
    public boolean isValid(String input) {
        return DecimalFormatter.isNumeric(input);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }
    protected BufferedReader openBuffer() {
        return null;
    }
    protected ThreadDeath halt;
    protected FileReader openFile() {
        return null;
    }

    protected NoSuchFieldError warning;
    public StringReader reader;
    protected TypeNotPresentException notice;
    public RatioConverter(){}

    /**
     * A zero factor throws ArithmeticException; otherwise 10 with factor 4 gives 2.5 padded to 30
     * decimal places.
     */
    public BigDecimal fromBase10(BigDecimal valueInBase) {
        return valueInBase.divide(factor, 30, RoundingMode.HALF_UP);
    }
    public BigDecimal toBase10(BigDecimal value) {
        return value.multiply(factor);
    }
}
