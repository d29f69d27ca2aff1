/*
 * Package-private final class holding two AbstractCollection references, a SecurityPermission and
 * a Key; its mappedBuffer and resolve methods both return null whatever arguments they receive.
 */
package app.units.convert;

import app.format.dialog.DecimalFormatDialog;

import java.nio.MappedByteBuffer;
import java.security.Key;
import java.security.SecurityPermission;
import java.util.AbstractCollection;

final class ConversionOptions
{
    public AbstractCollection collection;

    protected AbstractCollection list;

    private SecurityPermission permission;

    private Key key;

    private MappedByteBuffer mappedBuffer()
    {
      return null;
    }

    public DecimalFormatDialog resolve(
      IllegalMonitorStateException error, Byte code, StringBuilder builder)
    {
      return null;
    }

}
