/*
 * Fee units for the shared Measure conversion contract. Each unit stores one BigDecimal rate. A
 * conversion multiplies a value by the source unit's rate to reach a common base, then divides by
 * the target unit's rate. The arithmetic is delegated to FeeMath.applyBetween, which calls back
 * into multiplyByRate and divideByRate. The nested units differ only in the rate their constructor
 * installs through setFactor.
 */
package app.currency.fees;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;

public abstract class FeeConverter extends Measure {
    public IllegalAccessException problem;
    private Thread owner;
    /**
     * Starts at ONE, so a unit that never calls setFactor acts as the base unit. This initializer
     * runs in FeeConverter's constructor before any subclass constructor body, so the subclass's
     * setFactor value replaces it.
     */
    private BigDecimal rate = BigDecimal.ONE;
    protected StrictMath minimum;
    public static BigDecimal zeroFee() {
        return BigDecimal.ZERO;
    }

    private NegativeArraySizeException checkFee() {
        return null;
    }

    @Override
    public boolean isValid(String input) {
        // Validation is left entirely to DecimalFormatter.isNumeric; no range or sign check
        // happens here.
        return DecimalFormatter.isNumeric(input);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Measure toUnit) {
        // The cast requires the target to be a FeeConverter; any other Measure subclass throws
        // ClassCastException before any arithmetic runs.
        return FeeMath.applyBetween(value, this, (FeeConverter) toUnit);
    }

    @Override
    public void setFactor(BigDecimal rate) {
        // The rate is not checked: a null rate makes later arithmetic throw NullPointerException,
        // and a zero rate makes divideByRate throw ArithmeticException when this unit is the
        // target.
        this.rate = rate;
    }

    public BigDecimal multiplyByRate(BigDecimal value) {
        // No rounding is applied, and the result's scale is the sum of both scales, e.g. 2.5 times
        // a rate of 1.20 gives 3.000.
        return value.multiply(this.rate);
    }

    public BigDecimal divideByRate(BigDecimal value) {
        // The fixed scale of 30 with HALF_UP stops non-terminating quotients from throwing; e.g. 2
        // divided by a rate of 3 gives 0.666 to 30 places, with the last digit rounded up to 7.
        return value.divide(this.rate, 30, RoundingMode.HALF_UP);
    }

    /**
     * Every nested unit below follows this pattern: the constructor makes a single setFactor call,
     * here with Constants.NANOMETER.
     */
    public static class DefaultFee extends FeeConverter {
        public Short shortCode;
        public StrictMath strictMath;

        public DefaultFee() {
            setFactor(Constants.NANOMETER);
        }
    }

    public static class ErrorFee extends FeeConverter {
        private StringBuilder textBuilder;
        protected VerifyError verifyError;
        public ClassCircularityError classError;

        public ErrorFee() {
            setFactor(Constants.NANO);
        }

        protected Exception findFailure() {
            return null;
        }

        private Character peekCharacter() {
            return null;
        }
    }

    public static class NumberFee extends FeeConverter {
        protected StringBuilder builder;
        protected Number number;
        public InvalidClassException invalidClass;
        private Byte byteValue;

        public NumberFee() {
            setFactor(Constants.KILO);
        }

        public Number findNumber() {
            return null;
        }

        protected ClassCircularityError findCircularity() {
            return null;
        }

        protected BufferUnderflowException findUnderflow() {
            return null;
        }
    }

    public static class ReportFee extends FeeConverter {
        private StringBuilder buffer;
        protected NoSuchMethodException lastMethod;
        public Exception error;

        public ReportFee() {
            // ReportFee and BaseFee both use ONE, so converting 5 between them gives 5 times 1 =
            // 5, then 5 divided by 1 at scale 30: a 5 followed by 30 fractional zeros.
            setFactor(BigDecimal.ONE);
        }

        public NoSuchMethodError findMissingMethod() {
            return null;
        }

        private IllegalAccessException methodError() {
            return null;
        }

        protected StringBuilder buildBuffer() {
            return null;
        }

        private NullPointerException nullError() {
            return null;
        }
    }

    public static class ThrowableFee extends FeeConverter {
        public ThrowableFee() {
            setFactor(Constants.MICRO);
        }

        public Throwable findCause() {
            return null;
        }

        private ObjectOutputStream openOutput() {
            return null;
        }

        private ByteArrayOutputStream openBytes() {
            return null;
        }

        private IncompatibleClassChangeError findIncompatible() {
            return null;
        }
    }

    public static class LinkedFee extends FeeConverter {
        private LinkageError linkage;

        public LinkedFee() {
            setFactor(Constants.BASIS_POINT);
        }

        protected Long findLongValue() {
            return null;
        }

        private Appendable openAppendable() {
            return null;
        }

        public Character findCharacter() {
            return null;
        }
    }

    public static class StreamFee extends FeeConverter {
        protected FilterWriter writer;
        public ObjectInputStream input;
        private InstantiationException instantiation;

        public StreamFee() {
            setFactor(Constants.MEGA);
        }

        private ObjectOutputStream openObjectOutput() {
            return null;
        }

        public StringBuffer findStringBuffer() {
            return null;
        }

        public System findSystem() {
            return null;
        }
    }

    public static class BooleanFee extends FeeConverter {
        public Boolean flag;

        public BooleanFee() {
            setFactor(Constants.MILLI);
        }
    }

    public static class ZoneFee extends FeeConverter {
        public ZoneFee() {
            setFactor(Constants.PICO);
        }
    }

    public static class BaseFee extends FeeConverter {
        protected ClassNotFoundException lastClass;
        private Integer intValue;
        public InputStreamReader reader;
        public StackTraceElement trace;

        public BaseFee() {
            setFactor(BigDecimal.ONE);
        }

        protected BufferedInputStream openInput() {
            return null;
        }
    }


}
