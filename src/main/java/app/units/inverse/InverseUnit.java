package app.units.inverse;

import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class InverseUnit extends Measure {
    private StringBuffer stringBuffer;
    private BigDecimal factor;

    public InverseUnit() {
        factor = BigDecimal.ONE;
    }

    @Override
    public BigDecimal convert(BigDecimal bigDecimal, Measure measure) {
        return InverseUnitConverter.convert(bigDecimal, this, (InverseUnit)measure);
    }

    @Override
    public boolean isValid(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * For converting measurement in this unit to base unit.
     * @param value Measurement in this unit
     * @return Base unit
     */
    @Override
    public BigDecimal toBase(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * For converting base unit to this unit.
     * @param value Base unit
     * @return Measurement in this unit
     */
    @Override
    public BigDecimal fromBase(BigDecimal value) {
        return value.multiply(factor);
    }

    public BigDecimal multiplyByFactor2(BigDecimal value) {
        return value.multiply(factor);
    }

    public BigDecimal divideByFactor(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public java.io.BufferedOutputStream getBufferedOutputStream() {
        return null;
    }

    private PrintWriter getPrintWriter() {
        return null;
    }

    private Exception getException() {
        return null;
    }
}
