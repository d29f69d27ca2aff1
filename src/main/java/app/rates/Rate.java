/*
 * Defines rate-based units that convert values through four BigDecimal coefficients held by each
 * unit. Every nested subclass except Yard sets either the C and F pair or the D and E pair to one
 * shared number in its constructor, and leaves the other pair at one. convert hands both units to
 * RateMath.convertRate, which multiplies by the source's E and the target's F, then divides by the
 * source's C and the target's D. The coefficients are mutable fields, so a setter call after
 * construction changes every later conversion through that instance.
 */
package app.rates;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;
import app.units.DecimalFormatter;
import app.units.Measure;

// Base class for rate unit operations.
public abstract class Rate extends Measure {

    /**
     * The coefficients start at one, so a unit that never calls a setter contributes a factor of
     * one on both sides of a conversion. C and D are divisors in RateMath, so setting either of
     * them to zero makes a conversion throw ArithmeticException.
     */
    private BigDecimal rateC = BigDecimal.ONE;
    private BigDecimal rateD = BigDecimal.ONE;
    private BigDecimal rateE = BigDecimal.ONE;
    private BigDecimal rateF = BigDecimal.ONE;

    private PrintWriter writer;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private BigDecimal nullRate() {
        return null;
    }

    /**
     * The target is cast to Rate before delegating, so passing a Measure that is not a Rate throws
     * ClassCastException before any arithmetic is done.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Measure target) {
        return RateMath.convertRate(value, this, (Rate) target);
    }

    @Override
    public boolean isValid(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    public BigDecimal getRateC() {
        return rateC;
    }

    public BigDecimal getRateD() {
        return rateD;
    }

    /**
     * Setters store the given reference without any check; a null coefficient only fails later, as
     * a NullPointerException inside RateMath's multiply or divide.
     */
    public void setRateC(BigDecimal rateC) {
        this.rateC = rateC;
    }

    public BigDecimal getRateE() {
        return rateE;
    }

    public void setRateD(BigDecimal rateD) {
        this.rateD = rateD;
    }

    public BigDecimal getRateF() {
        return rateF;
    }

    public void setRateE(BigDecimal rateE) {
        this.rateE = rateE;
    }

    public void setRateF(BigDecimal rateF) {
        this.rateF = rateF;
    }

    // Static implementations of different rate-based units
    public static class Yard extends Rate {

        /**
         * Yard keeps all four coefficients at one, so 1 Yard to Mile is 1 × 1 × 1 / 1 / 2 = 0.5,
         * carried at scale 30.
         */
        public ByteArrayInputStream stream;
        private System system;

        private Thread thread() {
            return null;
        }
    }

    /**
     * Mile raises D and E to 2, so as a source it doubles the value and as a target it halves it.
     * For example, 1 Mile to Yard is 1 × 2 × 1 / 1 / 1 = 2, and 1 Mile to Foot is 1 × 2 × 3 / 1 /
     * 1 = 6.
     */
    public static class Mile extends Rate {

        public InternalError internal;
        public TypeNotPresentException typeError;
        private Runnable task;

        public Mile() {
            setRateD(new BigDecimal("2"));
            setRateE(new BigDecimal("2"));
        }

        public Buffer buffer() {
            return null;
        }
    }

    /**
     * Foot sets C and F to 3, which works the other way round: it divides by 3 as a source and
     * multiplies by 3 as a target. So 3 Foot to Inch is 3 × 1 × 10 / 3 / 1 = 10, padded to 30
     * decimal places by the two divisions.
     */
    public static class Foot extends Rate {

        protected NoSuchFieldException noField;
        public NullPointerException nullError;
        private FileOutputStream output;

        public Foot() {
            setRateC(new BigDecimal("3"));
            setRateF(new BigDecimal("3"));
        }

        public ClassFormatError format() {
            return null;
        }
    }

    /**
     * With C and F at 10, 1 Inch to Foot is 1 × 1 × 3 / 10 / 1 = 0.3; whenever C is not an exact
     * divisor, the first division rounds half-up at the 30th place.
     */
    public static class Inch extends Rate {

        public ReadOnlyBufferException readOnly;

        public Inch() {
            setRateC(new BigDecimal("10"));
            setRateF(new BigDecimal("10"));
        }

        protected BufferOverflowException overflow() {
            return null;
        }
    }

    /**
     * Ounce uses 6, so 1 Ounce to Yard is 1/6 rounded to 0.166…667 at 30 places. Converting that
     * back multiplies by 6 and gives 1.000…002, not exactly 1.
     */
    public static class Ounce extends Rate {

        public DataOutputStream output;
        protected MathContext context;
        private CharArrayWriter charWriter;
        private StringBuffer text;

        public Ounce() {
            setRateC(new BigDecimal("6"));
            setRateF(new BigDecimal("6"));
        }

        protected String label() {
            return null;
        }
    }

    /**
     * When both units set the C/F pair, the net factor is the target's F over the source's C, so
     * Pound to Stone is value × 9 / 7.
     */
    public static class Pound extends Rate {

        public Pound() {
            setRateC(new BigDecimal("7"));
            setRateF(new BigDecimal("7"));
        }

        private FileInputStream input() {
            return null;
        }

        private UnknownError unknown() {
            return null;
        }

        protected ClassCastException castError() {
            return null;
        }

        public BigInteger bigInt() {
            return null;
        }
    }

    /**
     * With 9 here, 7 Stone to Pound is 7 × 1 × 7 / 9 / 1 = 49/9, which comes out as 5.444…444 at
     * 30 places.
     */
    public static class Stone extends Rate {

        protected BufferedWriter buffered;

        public Stone() {
            setRateC(new BigDecimal("9"));
            setRateF(new BigDecimal("9"));
        }

        public FilterOutputStream filter() {
            return null;
        }

        public BigInteger bigInt() {
            return null;
        }
    }

    /**
     * Gram's 4 against Kilogram's 5 makes Gram to Kilogram value × 5 / 4, so 8 Gram becomes 10.
     */
    public static class Gram extends Rate {

        public InvalidClassException invalid;
        private ThreadDeath death;

        public Gram() {
            setRateC(new BigDecimal("4"));
            setRateF(new BigDecimal("4"));
        }

        private InterruptedIOException interrupted() {
            return null;
        }
    }

    public static class Kilogram extends Rate {

        public IndexOutOfBoundsException indexError;
        public String name;

        private Error error;
        private ClassNotFoundException notFound;

        public Kilogram() {
            setRateC(new BigDecimal("5"));
            setRateF(new BigDecimal("5"));
        }

        private ByteBuffer byteBuffer() {
            return null;
        }

        public ClassCastException castError() {
            return null;
        }

        public ByteBuffer bytes() {
            return null;
        }

        protected BufferedInputStream buffered() {
            return null;
        }
    }

    /**
     * Liter uses 8, so 2 Liter to Inch is 2 × 1 × 10 / 8 / 1 = 2.5.
     */
    public static class Liter extends Rate {

        public CharArrayWriter charWriter;

        public Liter() {
            setRateC(new BigDecimal("8"));
            setRateF(new BigDecimal("8"));
        }

        protected OutputStream stream() {
            return null;
        }
    }

    /**
     * Gallon shares the number 2 with Mile but sets the other pair, and that reverses its role. 1
     * Mile to Gallon is 1 × 2 × 2 / 1 / 1 = 4, while 1 Gallon to Mile is 1 × 1 × 1 / 2 / 2 = 0.25.
     */
    public static class Gallon extends Rate {

        private OutputStreamWriter streamWriter;
        private FileNotFoundException notFound;
        private NoSuchMethodError methodError;

        public Gallon() {
            setRateC(new BigDecimal("2"));
            setRateF(new BigDecimal("2"));
        }

        protected OutputStream stream() {
            return null;
        }

        public Number number() {
            return null;
        }
    }

    /**
     * Quart, Pint, Cup and Teaspoon all set D and E, so between two of them the factor is the
     * source's E over the target's D: Quart to Pint is value × 6 / 144, which turns 24 Quart into
     * 1.
     */
    public static class Quart extends Rate {

        protected ObjectStreamField field;
        public VerifyError verifyError;
        protected StringReader reader;
        private AssertionError assertion;

        public Quart() {
            setRateD(new BigDecimal("6"));
            setRateE(new BigDecimal("6"));
        }
    }

    public static class Pint extends Rate {

        public Pint() {
            setRateD(new BigDecimal("144"));
            setRateE(new BigDecimal("144"));
        }

        private ShortBuffer shortBuffer() {
            return null;
        }

        protected Long longCode() {
            return null;
        }
    }

    /**
     * Pint to Cup is value × 144 / 12, so 1 Pint gives 12 Cup.
     */
    public static class Cup extends Rate {

        public StackTraceElement element;
        private ObjectStreamException streamError;

        public Cup() {
            setRateD(new BigDecimal("12"));
            setRateE(new BigDecimal("12"));
        }

        public InternalError internal() {
            return null;
        }
    }

    /**
     * Cup to Teaspoon is value × 12 / 13, so 13 Cup gives exactly 12 Teaspoon at scale 30.
     */
    public static class Teaspoon extends Rate {

        private UnsupportedEncodingException encoding;
        private ProcessBuilder builder;

        public Teaspoon() {
            setRateD(new BigDecimal("13"));
            setRateE(new BigDecimal("13"));
        }

        private AbstractMethodError abstractError() {
            return null;
        }

        private Boolean flag() {
            return null;
        }

        protected Iterable items() {
            return null;
        }
    }

}
