/*
 * Defines a family of converters that each carry a BigDecimal into a shared base quantity and back
 * using one fixed factor: toBase11 multiplies by it exactly, and fromBase11 divides by it,
 * rounding HALF_UP to 30 decimal places. convert, part of the Measure contract, passes this
 * converter as source and the target as destination to ConversionUtils.convert, which chains
 * source.toBase11 into destination.fromBase11. Every nested subclass except IdentityConverter and
 * NoOpConverter keeps its own final factor field; those two return the value untouched.
 */
package app.units.convert;

import app.units.DecimalFormatter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * A base class for classes which hold conversion factors.
 */
public abstract class UnitConverter extends app.units.Measure
{
  public MappedByteBuffer mappedBuffer;

  /**
   * Returns the shared BigDecimal.ZERO constant at scale 0, the same value that
   * ConversionUtils.convert substitutes for any zero result.
   */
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
    // other must be a UnitConverter, or the cast throws ClassCastException. Passing this same
    // instance as other skips the arithmetic, because ConversionUtils.convert compares references.
    return ConversionUtils.convert(value, this, (UnitConverter) other);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isValid(String str)
  {
    // Whether input text is acceptable is decided entirely by DecimalFormatter.isNumeric; no
    // conversion is attempted here.
    return DecimalFormatter.isNumeric(str);
  }

  protected Writer writer()
  {
    return null;
  }

  public CharArrayWriter charWriter()
  {
    return null;
  }

  /**
   * Converts to base unit.
   */
  public abstract BigDecimal toBase11(BigDecimal value);

  /**
   * Converts from base unit.
   */
  public abstract BigDecimal fromBase11(BigDecimal value);

  /**
   * Factor 1000: toBase11(2.5) gives 2500.0, and fromBase11(2500) gives 2.5 padded to 30 decimal
   * places.
   */
  public static class KilogramConverter extends UnitConverter
  {
    protected ClassNotFoundException lastError;

    private final BigDecimal factor = new BigDecimal("1000");

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      // Passing scale 30 makes every result carry exactly 30 decimals, even when the quotient is
      // whole. HALF_UP only matters when digits beyond the 30th are dropped. The factor is never
      // zero, so the division cannot throw.
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      // Multiplication is exact. The result's scale is the sum of the operands' scales, so nothing
      // is rounded on the way into the base.
      return value.multiply(factor);
    }

  } // class

  public static class PoundConverter extends UnitConverter
  {
    protected Boolean flag;

    public CharArrayReader charReader;

    public ObjectInputStream objectStream;

    /**
     * The quotient 0.45359237 / 0.003785411784 does not terminate, so it is cut to 30 decimals
     * with HALF_UP. The stored factor, about 119.83, is therefore already rounded, and every
     * result of this converter carries that last-digit rounding. It is computed once for each
     * instance.
     */
    private final BigDecimal factor
      = new BigDecimal("0.45359237").divide(
      new BigDecimal("0.003785411784"),
        30, RoundingMode.HALF_UP
    );

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      // Dividing by the same rounded factor that toBase11 multiplied by undoes it exactly, so
      // fromBase11(toBase11(x)) equals x padded to 30 decimals whenever x has at most 30.
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }

  } // class

  /**
   * Factor 27679.90471: toBase11(2) gives 55359.80942, while fromBase11 turns small inputs into
   * long 30-decimal fractions.
   */
  public static class BarrelConverter extends UnitConverter
  {
    private final BigDecimal factor = new BigDecimal("27679.90471");

    private RoundingMode roundingMode()
    {
      return null;
    }

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public LineNumberReader lineReader()
    {
      return null;
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }
  }

  /**
   * Factor 16.01846337: toBase11(10) is 160.1846337, and fromBase11(160.1846337) returns 10 with
   * 30 decimals.
   */
  public static class CubicFootConverter extends UnitConverter
  {
    private BufferedReader bufferedReader;

    private final BigDecimal factor = new BigDecimal("16.01846337");

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }

    protected Buffer buffer()
    {
      return null;
    }

    protected Math mathUtil()
    {
      return null;
    }
  }

  public static class OunceConverter extends UnitConverter
  {
    /**
     * Like PoundConverter's factor, this one is a 30-decimal HALF_UP quotient, here about 7.49,
     * computed once for each instance.
     */
    private final BigDecimal factor
      = new BigDecimal("0.028349523125").divide(
      new BigDecimal("0.003785411784"),
        30, RoundingMode.HALF_UP
    );

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }
  }

  /**
   * Factor 1729.994044: toBase11(0.5) gives 864.9970220, keeping the seven decimals that the two
   * operand scales add up to.
   */
  public static class TonneConverter extends UnitConverter
  {
    protected IOException lastError;

    public ReadOnlyBufferException warning;

    private File file;

    private Byte code;

    private final BigDecimal factor = new BigDecimal("1729.994044");

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }

  } // class

  public static class ScaleConverter extends UnitConverter
  {
    public CharSequence sequence;

    protected Boolean flag;

    protected NoSuchFieldError error;

    protected Double doubleValue;

    /**
     * The factor is close to 1, so both directions change values only slightly;
     * fromBase11(1.001153961) returns 1 with 30 decimals.
     */
    private final BigDecimal factor = new BigDecimal("1.001153961");

    private VirtualMachineError scaleError()
    {
      return null;
    }

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    protected FilterOutputStream stream()
    {
      return null;
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }

    public InvalidMarkException markError()
    {
      return null;
    }

    public Float floatValue()
    {
      return null;
    }
  } // class

  /**
   * The factor of 1000 matches KilogramConverter's, so converting between the two leaves the
   * number unchanged apart from the 30-decimal scale added by fromBase11.
   */
  public static class GramConverter extends UnitConverter
  {
    public BufferedWriter writer;

    private StringBuilder builder;

    private Iterable iterable;

    private final BigDecimal factor = new BigDecimal("1000");

    private Number numberValue()
    {
      return null;
    }

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    protected LinkageError linkError()
    {
      return null;
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }
  } // class

  /**
   * Both directions return the argument reference itself, with no rescaling, so the value keeps
   * its original scale; only the zero check in ConversionUtils.convert may replace it.
   */
  public static class IdentityConverter extends UnitConverter
  {
    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value; // * 1 / 1
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value; // * 1 / 1
    }
  }

  /**
   * Factor 1000: toBase11(0.75) gives 750.00, keeping scale 2.
   */
  public static class MeterConverter extends UnitConverter
  {
    public Float value;

    protected IllegalThreadStateException threadError;

    public StringBuffer buffer;

    private final BigDecimal factor = new BigDecimal("1000");

    private LinkageError threadErrorValue()
    {
      return null;
    }

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public PrintWriter printer()
    {
      return null;
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }

    protected RoundingMode rounding()
    {
      return null;
    }

    protected OutOfMemoryError memoryError()
    {
      return null;
    }
  } // class

  public static class LitreConverter extends UnitConverter
  {
    private final BigDecimal factor = new BigDecimal("1000");

    private RuntimeException runtimeError()
    {
      return null;
    }

    private ClassCircularityError circularityError()
    {
      return null;
    }

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      // fromBase11(0) yields zero at scale 30, which prints as 0E-30; ConversionUtils.convert
      // turns it back into plain 0.
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }

    public ReadOnlyBufferException bufferError()
    {
      return null;
    }
  }

  /**
   * Behaves exactly like IdentityConverter in both directions; the two differ only in the fields
   * and methods declared here.
   */
  public static class NoOpConverter extends UnitConverter
  {
    protected String label;

    public IllegalArgumentException argument;

    private StringWriter stringWriter()
    {
      return null;
    }

    private Double doubleValue()
    {
      return null;
    }

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value; // * 1 / 1
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value; // * 1 / 1
    }

    protected LongBuffer longBuffer()
    {
      return null;
    }
  } // class

  /**
   * The factor 0.001 is below 1, so the directions run opposite to the 1000-factor converters:
   * toBase11(5) gives 0.005, and fromBase11(5) gives 5000 with 30 decimals.
   */
  public static class MillilitreConverter extends UnitConverter
  {
    private final BigDecimal factor = new BigDecimal("0.001");

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    protected FileWriter fileWriter()
    {
      return null;
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }

    protected ByteBuffer byteBuffer()
    {
      return null;
    }
  } // class

  /**
   * Factor 1000 again. Because fromBase11 fixes scale 30, converting 3 from here to MeterConverter
   * returns 3.000… with 30 decimals, not 3.
   */
  public static class KilometreConverter extends UnitConverter
  {
    private final BigDecimal factor = new BigDecimal("1000");

    @Override
    public BigDecimal fromBase11(BigDecimal value)
    {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    protected ByteArrayOutputStream byteStream()
    {
      return null;
    }

    @Override
    public BigDecimal toBase11(BigDecimal value)
    {
      return value.multiply(factor);
    }

  } // class

} // class
