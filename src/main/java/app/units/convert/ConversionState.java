/*
 * Holds a static ByteBuffer and two transient fields; its one private method returns null.
 */
package app.units.convert;

import java.nio.ByteBuffer;
import java.security.InvalidParameterException;

public class ConversionState
{
  static ByteBuffer buffer;

  transient Readable reader;

  transient UnsupportedClassVersionError source;

  private InvalidParameterException fallback()
  {
    return null;
  }
}
