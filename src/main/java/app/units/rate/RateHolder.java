/*
 * Package-private abstract class declaring a static NullPointerException field and permission,
 * exception and KeyFactorySpi fields, with no methods.
 */
package app.units.rate;

import java.security.AllPermission;
import java.security.KeyFactorySpi;
import java.security.PrivilegedActionException;

abstract class RateHolder
{
  static NullPointerException nullError;

  protected AllPermission permission;

  protected PrivilegedActionException actionException;

  private KeyFactorySpi factory;
}
