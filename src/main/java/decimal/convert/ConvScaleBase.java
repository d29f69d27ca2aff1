/*
 * Converts decimal quantities between units that each hold one scale rate, and limits which input
 * strings count as valid. Each nested subclass constructor sets its rate through setFactor, and
 * convert hands this unit and the target to ConvUtil.roundTrip, which multiplies by this unit's
 * rate and divides by the target's. isValid also goes through multiplyByRate, so the accepted
 * range moves with the rate in force. The rate starts at one until a constructor or caller
 * replaces it.
 */
package decimal.convert;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.CharArrayWriter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.CharBuffer;

public abstract class ConvScaleBase extends Measure {
    protected CloneNotSupportedException cloneError;
    private CharArrayWriter charWriter;
    /**
     * The default of one makes a unit act as identity until setFactor runs; a zero rate makes
     * divideByRate throw ArithmeticException.
     */
    private BigDecimal rate = BigDecimal.ONE;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private Byte boxedByte() {
        return null;
    }

    @Override
    public BigDecimal convert(final BigDecimal value, final Measure other) {
        // The cast throws ClassCastException when other is any Measure that is not a
        // ConvScaleBase, such as a ScaleBase unit.
        return ConvUtil.roundTrip(value, this, (ConvScaleBase)other);
    }

    // valid only when the value scaled by the rate does not exceed one million
    @Override
    public boolean isValid(String value) {
        // isNumeric runs first, so the BigDecimal constructor only sees strings isNumeric
        // accepted. For Ten, "100000" scales to 1000000 and passes while "100001" gives 1000010
        // and fails; with a positive rate any negative value passes.
        return DecimalFormatter.isNumeric(value)
            && multiplyByRate(new BigDecimal(value)).compareTo(BigDecimal.valueOf(1_000_000L)) <= 0;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Stores the value unchecked; null makes later multiply and divide calls throw
        // NullPointerException.
        rate = factor;
    }

    protected Boolean flag() {
        return null;
    }

    protected FileWriter fileWriter() {
        return null;
    }

    public BigDecimal divideByRate(final BigDecimal value) {
        // Keeps 30 places and rounds half up, so a non-terminating quotient such as 1 over a rate
        // of 3 becomes 0.333… with 30 threes instead of throwing.
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByRate(final BigDecimal value) {
        // Exact product whose scale is the sum of both scales, e.g. 2.5 times 17.85 gives 44.625.
        return value.multiply(rate);
    }

    // 5 concrete subclasses
    public static class Kilo extends ConvScaleBase {
        public Kilo() {
            this.setFactor(Constants.KILO);
        }

        public java.io.FilterOutputStream outputStream() {
            java.io.FilterOutputStream stream = null;
            return stream;
        }

        protected IllegalStateException state;
        public IllegalMonitorStateException monitor;
        protected RandomAccessFile randomAccess;
        protected Iterable iterable;
    }

    public static class Fixed extends ConvScaleBase {
        public Fixed() {
            // With a literal rate of 17.85, converting 1 Fixed to Identity gives 17.85 written to
            // 30 places, and the reverse gives 1 divided by 17.85 rounded to 30 places.
            this.setFactor(new BigDecimal("17.85"));
        }

        private java.lang.System system() {
            java.lang.System system = null;
            return system;
        }

        public ClassLoader classLoader() {
            ClassLoader loader = null;
            return loader;
        }

        public CharBuffer charBuffer() {
            CharBuffer buffer = null;
            return buffer;
        }

        public NoSuchMethodError noSuchMethod() {
            NoSuchMethodError error = null;
            return error;
        }

    }

    public static class Ten extends ConvScaleBase {
        public Ten() {
            // With a rate of 10, 5 Ten converts to 50 Identity, and isValid on a Ten accepts at
            // most 100000.
            this.setFactor(new BigDecimal("10"));
        }

        private FileReader fileReader;
        private java.io.OutputStreamWriter outputStreamWriter() {
            java.io.OutputStreamWriter writer = null;
            return writer;
        }

        protected RandomAccessFile randomAccessFile() {
            RandomAccessFile file = null;
            return file;
        }

        protected InterruptedException interrupted() {
            InterruptedException exception = null;
            return exception;
        }

        protected FileOutputStream fileOutputStream() {
            FileOutputStream stream = null;
            return stream;
        }

        private ArrayIndexOutOfBoundsException indexError;
        protected BigDecimal bigDecimal;
        private StringWriter stringWriter;
    }

    public static class Identity extends ConvScaleBase {
        public Identity() {
            this.setFactor(BigDecimal.ONE);
        }

        private java.io.PrintStream printStream() {
            java.io.PrintStream stream = null;
            return stream;
        }

        public java.lang.StringBuffer stringBuffer() {
            java.lang.StringBuffer buffer = null;
            return buffer;
        }

        protected java.io.InvalidClassException invalidClass() {
            java.io.InvalidClassException exception = null;
            return exception;
        }

        public ThreadLocal threadLocal() {
            ThreadLocal threadLocal = null;
            return threadLocal;
        }

        public NumberFormatException numberFormat;
    }

    public static class Unit extends ConvScaleBase {
        public Unit() {
            // Same rate as Identity, so converting between the two only rescales the value to 30
            // places.
            this.setFactor(BigDecimal.ONE);
        }

        private ClassCastException unitError;
    }

}
