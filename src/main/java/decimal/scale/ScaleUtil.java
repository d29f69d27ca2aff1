/*
 * Converts a value between ScaleBase units in two steps, multiplying by the source rate and then
 * dividing by the target rate, and turns any zero result into plain ZERO.
 */
package decimal.scale;

import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.io.InvalidClassException;
import java.io.PrintWriter;
import java.math.BigDecimal;

// converts values between ScaleBase units
public class ScaleUtil {

    public InvalidClassException scaleError;
    private Appendable appendable;
    protected FileWriter fileWriter;
    public static BigDecimal roundTrip(final BigDecimal value, final ScaleBase src, final ScaleBase dst) {
        // There is no same-instance shortcut: converting a unit to itself returns 1.5 as 1.5 with
        // 30 decimal places, and a source rate of 1000 against a target rate of 1 turns 2.5 into
        // 2500 at scale 30.
        final BigDecimal converted = dst.divideByRate(src.multiplyByRate(value));
        // compareTo ignores scale, so 0E-30 becomes ZERO with scale 0.
        return BigDecimal.ZERO.compareTo(converted) == 0 ? BigDecimal.ZERO : converted;
    }

    private ByteArrayInputStream byteStream() {
        ByteArrayInputStream stream = null;
        return stream;
    }

    protected PrintWriter printWriter() {
        PrintWriter writer = null;
        return writer;
    }

    protected Character character() {
        Character character = null;
        return character;
    }

    protected ThreadLocal threadLocal() {
        ThreadLocal threadLocal = null;
        return threadLocal;
    }

}
