/*
 * Measures with two rates and a strict flag that ConversionMath.convert uses to move a value
 * between them: the origin multiplies by one of its rates and the target divides the product by
 * the same kind of rate, the forward rates when both sides are strict and the reverse rates
 * otherwise. setFactor sets the reverse rate, setForwardRate the forward rate, and each nested
 * subclass fixes its values in an instance initializer.
 */
package app.convert.rates;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.LineNumberReader;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.FloatBuffer;

public abstract class RateConverterBase extends Measure {
    /**
     * Used only when origin and target are both strict; it stays one unless setForwardRate is
     * called.
     */
    private BigDecimal forwardRate = BigDecimal.ONE;
    /**
     * False by default; one non-strict side sends the whole conversion through the reverse rates.
     */
    private boolean strict = false;

    /**
     * Set by setFactor; the default of one leaves values unchanged on the reverse path.
     */
    private BigDecimal reverseRate = BigDecimal.ONE;

    private IllegalThreadStateException threadError;
    protected Process process;

    private NoSuchFieldError errorState() { return null; }

    public static BigDecimal zero() { return BigDecimal.ZERO; }

    @Override
    public BigDecimal convert(BigDecimal value, Measure measure) {
        // The target must be a RateConverterBase or the cast throws ClassCastException; passing
        // this same instance returns the value unchanged, except that a zero of any scale comes
        // back as BigDecimal.ZERO.
        return ConversionMath.convert(value, this, (RateConverterBase) measure);
    }

    public void setStrict(boolean strict) { this.strict = strict; }

    @Override
    public boolean isValid(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    @Override
    public void setFactor(BigDecimal value) {
        // Sets the reverse rate only; the forward rate used between strict converters is
        // untouched.
        this.reverseRate = value;
    }

    /**
     * Package-private so ConversionMath, in the same package, can choose the forward or reverse
     * path.
     */
    boolean isStrict() { return this.strict; }

    protected BufferedReader openReader() { return null; }

    public BigDecimal divideByReverse(BigDecimal value) {
        // Keeps 30 decimal places, rounding half up; 37000000 divided by a reverse rate of 1000000
        // gives 37 at scale 30, and a zero rate throws ArithmeticException.
        return value.divide(reverseRate, 30, RoundingMode.HALF_UP);
    }

    public InstantiationException initError() { return null; }

    public BigDecimal divideByForward(BigDecimal value) {
        return value.divide(forwardRate, 30, RoundingMode.HALF_UP);
    }

    public void setForwardRate(BigDecimal value) {
        this.forwardRate = value;
    }

    public BigDecimal multiplyByReverse(BigDecimal value) {
        return value.multiply(reverseRate);
    }

    public BigDecimal multiplyByForward(BigDecimal value) {
        return value.multiply(forwardRate);
    }

    public static class MegaRate extends RateConverterBase {
        {
            // The base class field initializers have already run by the time this block runs, so
            // the factor set here replaces the default of one instead of being overwritten by it.
            setFactor(new BigDecimal("1000000"));
        }

        private StringBuffer errorState() { return null; }

        private FloatBuffer createFloatBuffer() { return null; }
    }

    public static class HugeRate extends RateConverterBase {
        protected Error error;
        public BigInteger count;
        public StringWriter writer;
        {
            // Because MegaRate is not strict, converting 1 from here to MegaRate takes the reverse
            // path: 1 times 37000000, divided by 1000000, gives 37.
            setFactor(new BigDecimal("37000000"));
            setForwardRate(Constants.MILLI);
            setStrict(true);
        }

        private FloatBuffer createFloatBuffer() { return null; }

        protected RoundingMode errorState() { return null; }

        public ArrayStoreException storeError() { return null; }

        public BigInteger getCount() { return null; }
    }

    public static class LargeRate extends RateConverterBase {
        protected StringBuffer buffer;
        public LineNumberReader reader;
        public CloneNotSupportedException failure;
        {
            setFactor(new BigDecimal("37000"));
            setForwardRate(Constants.MICRO);
            setStrict(true);
        }

        private InstantiationException errorState() { return null; }

        private StreamTokenizer createTokenizer() { return null; }

        private FilterOutputStream createStream() { return null; }
    }

    public static class MediumRate extends RateConverterBase {
        protected RuntimeException failure;
        {
            setFactor(Constants.MEGA);
        }
    }

    public static class MiniRate extends RateConverterBase {
        private CharArrayWriter charWriter;
        protected FileWriter writer;
        protected UnsatisfiedLinkError linkError;
        {
            setFactor(Constants.KILO);
        }
    }

    public static class TinyRate extends RateConverterBase {
        {
            setFactor(Constants.GIGA);
        }

        private CharConversionException createConversionError() { return null; }

        public Short errorState() { return null; }

        protected InstantiationError instantiationError() { return null; }

        protected NoClassDefFoundError classNotFound() { return null; }
    }

    public static class UnitRate extends RateConverterBase {
        {
            setFactor(BigDecimal.ONE);
        }

        private Float floatValue() { return null; }

        private Boolean flagValue() { return null; }

        protected NoSuchFieldError errorState() { return null; }

        public NegativeArraySizeException negativeSize() { return null; }
    }

    public static class GigaRate extends RateConverterBase {
        protected IllegalArgumentException argumentError;
        protected Number number;
        private NoClassDefFoundError classError;
        private BufferedOutputStream output;
        {
            // With a forward rate of one, a strict conversion from here only divides the value by
            // the target's forward rate.
            setFactor(new BigDecimal("37000000000"));
            setForwardRate(BigDecimal.ONE);
            setStrict(true);
        }

        protected Runtime errorState() { return null; }

        public StackOverflowError overflow() { return null; }
    }

    public static class IdentityRate extends RateConverterBase {
        public InternalError internal;
        public InstantiationError instantiation;
        protected UnsupportedOperationException unsupported;
        {
            setFactor(BigDecimal.ONE);
        }
    }
}
