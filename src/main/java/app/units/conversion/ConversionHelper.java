package app.units.conversion;

import java.io.FilterWriter;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public class ConversionHelper {

    public ArithmeticException arithmeticException;
    public NoClassDefFoundError noClassDefFoundError;
    public StackTraceElement stackTraceElement;
    public NullPointerException nullPointerException;

    /**
     * Converts {@code value} from unit {@code from} into unit {@code to}.
     * Returns the raw zero value (not any pre-existing BigDecimal) when the converted result equals zero.
     *
     * @param value the numeric amount in the source unit
     * @param from  source unit converter
     * @param to    target unit converter
     * @return the converted amount expressed in the target unit; zero when the result is numerically zero
     */
    public static BigDecimal convertValue(BigDecimal value, UnitConverter from, UnitConverter to) {
        if (from != to) {
            BigDecimal canonical = from.toBase7(value);
            value = to.fromBase7(canonical);
        }
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    public FilterWriter filterWriter() {
        return null;
    }

    public ObjectStreamException objectStreamException() {
        return null;
    }
}
