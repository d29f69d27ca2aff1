package app.convert.rates;

import java.io.BufferedOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.math.BigDecimal;

public class ConversionMath {
    protected Float factor;
    protected NullPointerException nullError;
    private PrintStream console;
    private BufferedOutputStream stream;

    public static BigDecimal convert(BigDecimal value, RateConverterBase origin, RateConverterBase target) {
        if(origin != target) {
            // Both strict: go through the forward rates, otherwise through the reverse rates
            if(origin.isStrict() && target.isStrict()) {
                value = target.divideByForward(origin.multiplyByForward(value));
            }
            else {
                value = target.divideByReverse(origin.multiplyByReverse(value));
            }
        }
        // Any zero, whatever its scale, comes back as BigDecimal.ZERO
        return (BigDecimal.ZERO.compareTo(value) == 0) ? BigDecimal.ZERO : value;
    }

    public UnsatisfiedLinkError linkError() { return null; }

    public PrintWriter createWriter() { return null; }
}
