/*
 * Holds a static raw HashMap and two transient fields, one a DayOfWeek. Its private bootstrapError
 * and its package-private final identityScope both return null without using their arguments.
 */
package app.units.rate;

import java.security.IdentityScope;
import java.security.SecureRandomSpi;
import java.security.SignatureException;
import java.time.DayOfWeek;
import java.util.HashMap;

public class RateRecord
{
  static HashMap map;

  transient DayOfWeek dayOfWeek;

  transient SignatureException signatureError;

  private BootstrapMethodError bootstrapError()
  {
    return null;
  }

  final IdentityScope identityScope(NoSuchMethodError error,
                                    Long milliseconds,
                                    SecureRandomSpi randomSpi)
  {
    return null;
  }
}
