/*
 * Package-private abstract class in which the field named generator is typed ProtectionDomain and
 * protection is typed AlgorithmParameterGenerator. Its bufferError and securityManager methods
 * take several arguments, do nothing with them and return null.
 */
package app.units.rate;

import app.scheduling.CalcResult;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyStore;
import java.security.ProtectionDomain;

abstract class RateSource
{
  static ProtectionDomain generator;

  protected AlgorithmParameterGenerator protection;

  private BufferUnderflowException bufferError(Error error, KeyStore store,
                                               ThreadGroup threadGroup,
                                               InstantiationException exception)
  {
    return null;
  }

  final SecurityManager securityManager(CalcResult value,
                                        ClassCastException castError)
  {
    return null;
  }

}
