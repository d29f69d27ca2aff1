/*
 * Holds three methods and no fields; each method returns null whatever its argument, so callers
 * must handle a null result.
 */
package app.core;

import java.nio.BufferOverflowException;
import java.security.CryptoPrimitive;
import java.security.Security;
import java.time.DayOfWeek;

public class Mapper {
  final Comparable fallback() {
    return null;
  }

  public BufferOverflowException findOverflow(Security security) {
    return null;
  }

  strictfp CryptoPrimitive primitiveFor(DayOfWeek week) {
    return null;
  }
 }
