/*
 * Holds the static routine that UnitConverter.convert relies on. The value is carried into the
 * base form by the source converter and out of it by the destination converter, and any zero
 * result is then replaced by BigDecimal.ZERO. The other fields and methods here hold or return
 * references without touching that path.
 */
package app.units.convert;

import java.io.BufferedInputStream;
import java.io.CharConversionException;
import java.io.InvalidClassException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;

public class ConversionUtils
{
  protected ClassLoader classLoader;

  public ReadOnlyBufferException reading;

  private InvalidClassException classError;

  private CharConversionException charError;

    /**
     * Example: converting 2 from KilogramConverter to MillilitreConverter gives toBase11 2000,
     * then 2000 / 0.001 = 2000000 written with 30 decimals.
     */
    public static BigDecimal convert(BigDecimal value, UnitConverter src,
                                     UnitConverter dst)
    {
        // The test compares references, not factors. Only the very same instance skips the
        // arithmetic, so two distinct converters with equal factors still produce a 30-decimal
        // result.
        if (src != dst)
            value = dst.fromBase11(src.toBase11(value));

        // compareTo ignores scale, so 0.00 and the 0E-30 produced by a scale-30 division both come
        // back as BigDecimal.ZERO; nonzero values keep whatever scale they reached.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private BufferedInputStream bufferedStream()
    {
      return null;
    }

    protected Void voidValue()
    {
      return null;
    }

    protected Number numberValue()
    {
      return null;
    }

    protected OutputStream outputStream()
    {
      return null;
    }

}
