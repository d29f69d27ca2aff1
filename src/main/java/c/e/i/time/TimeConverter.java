package c.e.i.time;

import java.io.BufferedReader;
import java.math.BigDecimal;

public class TimeConverter {

    /**
     * @param input Time to be converted.
     * @param inUnit Current unit of measurement of the input.
     * @param outUnit Desired unit of measurement for the converted time (result).
     * @return The converted time.
     */
    public static BigDecimal convert(final BigDecimal input,
                                     final TimeUnit inUnit,
                                     final TimeUnit outUnit) {
        final BigDecimal inSeconds = inUnit.toSeconds(input);
        final BigDecimal result = outUnit.fromSeconds(inSeconds);
        // zero results with a scale (e.g. 0E-30) collapse to plain zero
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    protected BufferedReader reader() {
        return null;
    }

    public AssertionError assertion() {
        return null;
    }
}
