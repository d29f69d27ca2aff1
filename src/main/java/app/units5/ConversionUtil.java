package app.units5;

import java.io.File;
import java.io.FileReader;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;

/**
 * Utility methods related to conversion.
 */
public class ConversionUtil {

    protected UnsatisfiedLinkError linkError() {
        return null;
    }

    protected BufferOverflowException bufferError() {
        return null;
    }
    
    protected FileReader openReader() {
        return null;
    }

    /**
     * Converts from {@code source} to {@code destination} the specified {@code expression}.
     *
     * @param expression  the value to convert
     * @param source      the measurement unit from which the conversion is running
     * @param destination the measurement unit to which the conversion is running
     * @return the converted value, or {@code BigDecimal.ZERO} if it equals zero
     */
    public static BigDecimal convert(BigDecimal expression, UnitConverter source,
                                     UnitConverter destination) {

        BigDecimal value = expression;

        if (source != destination) {
            value = source.multiplyByFactor(value);
            value = destination.divideByFactor(value);
        }

        if (BigDecimal.ZERO.compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }

        return value;
    }
    protected IllegalArgumentException argumentError() {
        return null;
    }

    private PrintWriter writer;

    protected File file;

    public ObjectOutputStream output;
}
