/*
 * Converts values to and from a base quantity through one mutable BigDecimal rate. toBase12
 * multiplies by the rate, and fromBase12 divides by it at 30 decimals, HALF_UP. Each nested
 * subclass fixes its rate in its constructor through setFactor, which overrides the Measure
 * contract, so a caller can replace the rate later. convert casts the target to RateConverter and
 * hands both converters to RateUtils.convert, which chains source.toBase12 into
 * destination.fromBase12.
 */
package app.units.rate;

import app.units.DecimalFormatter;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;

public abstract class RateConverter extends app.units.Measure
{
    /**
     * The rate starts at ONE. This field initializer runs in RateConverter's constructor before
     * any subclass constructor body, so the value a subclass passes to setFactor is the one that
     * remains.
     */
    private BigDecimal rate = BigDecimal.ONE;

    protected LineNumberReader lineReader;

    public static BigDecimal zero()
    {
      return BigDecimal.ZERO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal convert(BigDecimal value, app.units.Measure other)
    {
      // other must be a RateConverter, or the cast throws ClassCastException.
      return RateUtils.convert(value, this, (RateConverter) other);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid(String str)
    {
      return DecimalFormatter.isNumeric(str);
    }

    @Override
    public void setFactor(BigDecimal factor)
    {
      // The factor is stored without any check. A zero rate makes fromBase12 throw
      // ArithmeticException on division by zero, and a null rate makes both directions throw
      // NullPointerException.
      rate = factor;
    }

    public BigDecimal fromBase12(BigDecimal value)
    {
        // With rate 0.1, fromBase12(2) gives 20 followed by 30 zero decimals.
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase12(BigDecimal value)
    {
        // Exact multiply; the result's scale is the sum of the scales of value and rate.
        return value.multiply(rate);
    }

    public static class ProcessRateConverter extends RateConverter
    {
        public ProcessRateConverter()
        {
          // Example: converting 1 from here to StringRateConverter gives 6894.757296 in the base,
          // and 6894.757296 / 47.880259 is exactly 144, which is returned with 30 decimals.
          setFactor(new BigDecimal("6894.757296"));
        }

        protected AssertionError assertion;

        public Error error;

        private AssertionError assertionError()
        {
          return null;
        }

        private Process process()
        {
          return null;
        }

        public ObjectInputStream objectStream()
        {
          return null;
        }
    }

    public static class DefaultRateConverter extends RateConverter
    {
      public DefaultRateConverter()
      {
        setFactor(new BigDecimal("1.48816404"));
      }

      public Double amount;

      protected StringBuffer buffer;

      protected Integer integerValue()
      {
        return null;
      }

      public InstantiationException instantiationError()
      {
        return null;
      }
    }

    public static class SequenceRateConverter extends RateConverter
    {
        public SequenceRateConverter()
        {
          setFactor(new BigDecimal("0.1"));
        }

        private BufferedInputStream bufferedStream()
        {
          return null;
        }

        protected MathContext mathContext()
        {
          return null;
        }

        public SequenceInputStream sequenceStream()
        {
          return null;
        }

        public Class clazz()
        {
          return null;
        }
    }

    public static class StringRateConverter extends RateConverter
    {
        public StringRateConverter()
        {
          setFactor(new BigDecimal("47.880259"));
        }

        protected StringBuilder builder()
        {
          return null;
        }
    }

    public static class ByteStreamRateConverter extends RateConverter
    {
        public ByteStreamRateConverter()
        {
          // This small rate makes toBase12 shrink values and fromBase12 enlarge them;
          // fromBase12(1) is a quotient rounded HALF_UP at the 30th decimal.
          setFactor(new BigDecimal("0.0004133789"));
        }

        private ClassCastException classCastError()
        {
          return null;
        }

        private VirtualMachineError virtualError()
        {
          return null;
        }

        protected ByteArrayInputStream inputStream()
        {
          return null;
        }
    }

    public static class DecimalRateConverter extends RateConverter
    {
        public DecimalRateConverter()
        {
          // The rate equals the field's starting value, so both directions keep the number
          // unchanged, except that fromBase12 rescales it to 30 decimals.
          setFactor(BigDecimal.ONE);
        }

        protected BigDecimal decimal;
        public FilterInputStream filterStream;
        public ClassCircularityError classError;
        public MathContext context;

        private BufferOverflowException bufferError()
        {
          return null;
        }

    }  // class

} // class
