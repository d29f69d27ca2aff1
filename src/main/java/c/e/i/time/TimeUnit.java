/*
 * Time units that convert by pivoting through seconds: each nested unit stores its length in
 * seconds as a factor, multiplies by it to reach seconds, and divides by it, at 30 places with
 * HALF_UP, to come back from seconds. TimeConverter chains one unit's toSeconds with another's
 * fromSeconds. Second is the identity unit and has no factor. Unlike the temperature scales, no
 * lower bound is enforced, so negative durations convert too.
 */
package c.e.i.time;

import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

public abstract class TimeUnit extends Measure {
    public PrintWriter writer;
    protected IllegalAccessError accessError;
    protected InstantiationError instantiationError;
    private NoSuchFieldException noSuchField;

    @Override
    public BigDecimal convert(final BigDecimal value, final Measure outUnit) {
        // The cast requires outUnit to be a TimeUnit; any other Measure throws ClassCastException.
        return TimeConverter.convert(value, this, (TimeUnit) outUnit);
    }

    @Override
    public boolean isValid(final String input) {
        // Only the numeric form is checked; zero and negative values pass because time has no
        // floor here.
        return DecimalFormatter.isNumeric(input);
    }

    /**
     * Maps seconds into this unit; implementations divide, so they fix a scale to cope with
     * quotients that never terminate.
     */
    public abstract BigDecimal fromSeconds(BigDecimal seconds);

    /**
     * Maps a value in this unit into seconds by exact multiplication, which needs no rounding.
     */
    public abstract BigDecimal toSeconds(BigDecimal input);

    public static class Microsecond extends TimeUnit {
        public ClassLoader loader;
        protected Short shortValue;
        /**
         * One microsecond in seconds; its six decimal places raise the scale of any product by
         * six.
         */
        private final BigDecimal factor = new BigDecimal("0.000001"); // s

        private StringBuffer stringBuffer() {
            return null;
        }

        protected Math mathValue() {
            return null;
        }

        public RandomAccessFile randomAccess() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // Dividing by a millionth scales the input up a millionfold, e.g. 0.25 s → 250000
            // padded to 30 places.
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            // e.g. 3 → 0.000003.
            return input.multiply(factor);
        }
    }

    public static class Millisecond extends TimeUnit {
        public AbstractMethodError abstractMethod;
        protected Thread thread;
        /**
         * e.g. fromSeconds(2) = 2000 and toSeconds(2000) = 2.000.
         */
        private final BigDecimal factor = new BigDecimal("0.001"); // s

        protected ByteArrayOutputStream byteStream() {
            return null;
        }

        public StringBuffer buffer() {
            return null;
        }

        public InputStream inputStream() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // Dividing by 0.001 terminates, yet the result still carries 30 decimal places of
            // zeros.
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            // e.g. 1500 → 1.500; the scale grows by three.
            return input.multiply(factor);
        }
    }

    /**
     * Identity unit for the seconds pivot: both methods return their argument, so no rounding or
     * scale change occurs.
     */
    public static class Second extends TimeUnit {
        public NoSuchFieldError noSuchField;
        protected UnsupportedEncodingException encoding;
        protected ThreadDeath threadDeath;

        private AssertionError assertion() {
            return null;
        }

        protected ShortBuffer shortBuffer() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // Returned as is, so the input's own scale survives: 1.50 stays 1.50.
            return inSeconds;
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input;
        }
    }

    public static class Minute extends TimeUnit {
        public Long longField;
        /**
         * e.g. 90 s → 1.5 min; 100 s → 1.666… min, rounded HALF_UP at the 30th place.
         */
        private final BigDecimal factor = new BigDecimal("60"); // s

        private OutputStream outputStream() {
            return null;
        }

        public Exception exception() {
            return null;
        }

        protected Boolean booleanValue() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // Precision is lost here: a repeating quotient is cut at 30 places, so a round trip
            // such as 100 s → min → s can differ in the last digit.
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            // Exact multiplication, e.g. 1.5 × 60 = 90.0.
            return input.multiply(factor);
        }
    }

    public static class Hour extends TimeUnit {
        private AbstractMethodError abstractMethod;
        /**
         * 3600 = 60 × 60 seconds; toSeconds(1.5) = 5400.0.
         */
        private final BigDecimal factor = new BigDecimal("3600"); // s

        private InternalError internalError() {
            return null;
        }

        protected IllegalThreadStateException threadState() {
            return null;
        }

        protected StringWriter writer() {
            return null;
        }

        public Exception exception() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // e.g. 5400 → 1.5 padded to 30 places; 1 s → 0.000277…778.
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Day extends TimeUnit {
        protected UnsatisfiedLinkError unsatisfied;
        public NoSuchFieldError noSuchField;
        private BigDecimal value;
        /**
         * 86400 = 24 × 3600; e.g. 43200 s → 0.5 day.
         */
        private final BigDecimal factor = new BigDecimal("86400"); // s

        private ArrayStoreException storeFailure() {
            return null;
        }

        private LineNumberReader reader() {
            return null;
        }

        public ClassNotFoundException missingClass() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // Whole-day counts divide exactly; other counts repeat, e.g. 1 s → 0.0000115740740….
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Week extends TimeUnit {
        public BufferedReader reader;
        private InterruptedIOException interrupted;
        /**
         * 604800 = 7 × 86400.
         */
        private final BigDecimal factor = new BigDecimal("604800"); // s

        private NumberFormatException formatFailure() {
            return null;
        }

        private ByteArrayOutputStream byteStream() {
            return null;
        }

        private BigDecimal decimalValue() {
            return null;
        }

        public PrintStream printStream() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // e.g. 1209600 → 2 weeks, the same duration as one fortnight, since both factors are
            // whole multiples of a day.
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Fortnight extends TimeUnit {
        private IntBuffer intBuffer;
        /**
         * 1209600 = 14 × 86400, twice the Week factor.
         */
        private final BigDecimal factor = new BigDecimal("1209600"); // s

        private UnsupportedOperationException unsupported() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class CommonYear extends TimeUnit {
        /**
         * 31536000 = 365 × 86400.
         */
        private final BigDecimal factor = new BigDecimal("31536000"); // s

        public ClassNotFoundException missingClass() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // e.g. one common year in Gregorian years is 31536000 / 31556952 ≈ 0.99934.
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class GregorianYear extends TimeUnit {
        protected IllegalStateException illegalState;
        protected ByteBuffer byteBuffer;
        /**
         * 31556952 = 365.2425 × 86400; Decade, Century and Millennium use 10, 100 and 1000 times
         * this value.
         */
        private final BigDecimal factor = new BigDecimal("31556952"); // s

        protected DoubleBuffer doubleBuffer() {
            return null;
        }

        public CharArrayReader charReader() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class LeapYear extends TimeUnit {
        private PrintStream printStream;
        private BigDecimal value;
        /**
         * 31622400 = 366 × 86400.
         */
        private final BigDecimal factor = new BigDecimal("31622400"); // s

        public OutputStream outputStream() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // e.g. 31622400 s → 1; 31536000 s → 365/366 ≈ 0.99727.
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class SiderealYear extends TimeUnit {
        /**
         * Non-integer factor; toSeconds results gain its seven decimal places on top of the
         * input's scale.
         */
        private final BigDecimal factor = new BigDecimal("31558149.7635456"); // s

        protected IllegalAccessException accessFailure() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // The divisor has a fraction, but BigDecimal still divides to the requested 30 places.
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class SolarYear extends TimeUnit {
        public NoClassDefFoundError noClassDef;
        /**
         * Factor with five decimal places, e.g. toSeconds(2) = 63113850.38016.
         */
        private final BigDecimal factor = new BigDecimal("31556925.19008"); // s

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Decade extends TimeUnit {
        public ThreadLocal local;
        protected ByteArrayInputStream byteInput;
        public FloatBuffer floatBuffer;
        private ThreadDeath threadDeath;
        /**
         * Ten Gregorian years: 10 × 31556952.
         */
        private final BigDecimal factor = new BigDecimal("315569520"); // s

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            // e.g. 31556952 s → 0.1 padded to 30 places.
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Century extends TimeUnit {
        public ProcessBuilder processBuilder;
        public Void voidValue;
        public Double doubleValue;
        private LongBuffer longBuffer;
        /**
         * 100 Gregorian years; fromSeconds(3155695200) = 1 padded to 30 places.
         */
        private final BigDecimal factor = new BigDecimal("3155695200"); // s

        protected IncompatibleClassChangeError incompatible() {
            return null;
        }

        protected ClassLoader loader() {
            return null;
        }

        protected AssertionError assertion() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        public Byte byteValue() {
            return null;
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Millennium extends TimeUnit {
        private ClassCircularityError circularity;
        /**
         * 1000 Gregorian years, the largest factor: 1 s is about 3.17E-11 millennia, and inputs
         * under about 1.6E-20 s round to 0E-30, which TimeConverter turns into plain zero.
         */
        private final BigDecimal factor = new BigDecimal("31556952000"); // s

        protected IllegalAccessError accessError() {
            return null;
        }

        public DataInputStream dataInput() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(final BigDecimal inSeconds) {
            return inSeconds.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(final BigDecimal input) {
            return input.multiply(factor);
        }
    }
}
