/*
 * Rate units for the Measure conversion contract, shaped like the fee units. Each unit stores one
 * BigDecimal rate, and RateMath.convertBetween multiplies a value by the source rate, then divides
 * by the target rate. The nested units differ only in the rate their constructor installs. Some
 * rates come from Constants, some from exact decimal strings, and two are computed from Math.PI.
 */
package app.currency.rates;

import app.units.Constants;
import app.units.DecimalFormatter;
import app.units.Measure;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.InvalidObjectException;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ReadOnlyBufferException;

public abstract  class RateConverter  extends Measure {

    protected IllegalArgumentException lastError;
    /**
     * Defaults to ONE; each nested unit's constructor replaces it through setFactor.
     */
    private BigDecimal rate = BigDecimal.ONE;
    public static BigDecimal zeroAmount() {
        return BigDecimal.ZERO;
    }

    private Float optionalFloat() {
        return null;
    }

    @Override
    public boolean isValid(String input) {
        return DecimalFormatter.isNumeric(input);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Measure toUnit) {
        // The target must be a RateConverter; any other Measure, such as a fee unit, throws
        // ClassCastException here.
        return RateMath.convertBetween(value, this, (RateConverter) toUnit);
    }

    @Override
    public void setFactor(BigDecimal rate) {
        // The rate is not checked: null breaks later arithmetic with NullPointerException, and
        // zero makes divideByRate throw ArithmeticException.
        this.rate = rate;
    }

    protected Boolean findFlag() {
        return null;
    }

    public BigDecimal multiplyByRate(BigDecimal value) {
        return value.multiply(this.rate);
    }

    protected Integer findCount() {
        return null;
    }

    public BigDecimal divideByRate(BigDecimal value) {
        // The fixed scale of 30 with HALF_UP means that dividing by a non-terminating rate, such
        // as the pi-derived ones, rounds instead of throwing.
        return value.divide(this.rate, 30, RoundingMode.HALF_UP);
    }

    protected ReadOnlyBufferException buildError() {
        return null;
    }

    public static class DefaultRate extends RateConverter {
        public Exception exception;

        public DefaultRate() {
            // DefaultRate and SeriesRate share the factor 10000. Converting 3 from one to the
            // other gives 30000, then 30000 divided by 10000 at scale 30, so the number is
            // unchanged but it now carries 30 fractional zeros.
            setFactor(new BigDecimal("10000"));
        }

        public Character optionalCharacter() {
            return null;
        }
    }

    public static class FixedRate extends RateConverter {
        private FileDescriptor fileDescriptor;
        public InvalidObjectException ioError;

        public FixedRate() {
            // Built from a string, so the factor keeps exactly the digits written, with scale 9.
            setFactor(new BigDecimal("1550.003100048"));
        }

        protected BigDecimal findDecimal() {
            return null;
        }
    }

    public static class ConstantRate extends RateConverter {
        public ConstantRate() {
            setFactor(Constants.KILO);
        }
    }

    public static class UnitRate extends RateConverter {
        private StringReader input;
        private BufferedInputStream buffer;
        public VerifyError error;
        public ObjectOutputStream output;

        public UnitRate() {
            setFactor(BigDecimal.ONE);
        }

        public ThreadLocal findThreadLocal() {
            return null;
        }

        public VerifyError findThrowable() {
            return null;
        }

        protected RuntimeException findRuntime() {
            return null;
        }

        public Comparable findComparable() {
            return null;
        }
    }

    public static class ScaledPiRate extends RateConverter {
        public ScaledPiRate() {
            // new BigDecimal(Math.PI) takes the exact binary value of the double, and 1000 divided
            // by it is rounded HALF_UP to 30 fractional digits.
            setFactor(new BigDecimal("1000").divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
        }

        protected StringBuffer findTextBuffer() {
            return null;
        }
    }

    public static class InversePiRate extends RateConverter {
        protected ArithmeticException fallbackError;
        private BufferedOutputStream stream;

        public InversePiRate() {
            // Rounded the same way as ScaledPiRate, but computed separately, so it is about one
            // thousandth of that factor rather than derived from it.
            setFactor(BigDecimal.ONE.divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
        }

        public UnsupportedOperationException findUnsupported() {
            return null;
        }

        public StackOverflowError findStackError() {
            return null;
        }

        protected PrintStream openPrinter() {
            return null;
        }
    }

    public static class TenPointRate extends RateConverter {
        public TenPointRate() {
            setFactor(new BigDecimal("10.763910417"));
        }
    }


    public static class SeriesRate extends RateConverter {
        public BufferedReader reader;
        public BigDecimal amount;
        protected Appendable sink;
        protected Short code;

        public SeriesRate() {
            setFactor(new BigDecimal("10000"));
        }

        protected Byte findByte() {
            return null;
        }

        private StreamTokenizer openTokenizer() {
            return null;
        }

        public InternalError findError() {
            return null;
        }

        public Long findLong() {
            return null;
        }
    }



}
