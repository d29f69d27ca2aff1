/*
 * Holds loose shared values, namely a cached double, a volatile last error and a class-wide clock
 * and date, along with four methods over assorted library and application types.
 */
package parser.token;

import java.nio.BufferOverflowException;
import java.nio.DoubleBuffer;
import java.security.AlgorithmConstraints;
import java.security.KeyStoreSpi;
import java.security.PolicySpi;
import java.security.PrivilegedExceptionAction;
import java.time.Clock;
import java.time.LocalDate;
import java.util.AbstractCollection;
import java.util.Stack;
import app.model.ArrayExpression;
import app.ui2.CalcCallback;

public class ScratchHolder {
  public Double cachedDouble;
   /**
    * volatile makes a write by one thread visible to later reads on other threads without locking.
    */
   volatile Exception lastError;
  /**
   * These two fields are static, so every instance shares the same clock and cached date.
   */
  static Clock clock;
  static LocalDate cachedDate;

  private Stack findStack(BufferOverflowException overflow) {
    return null;
  }

  strictfp Boolean checkBoolean(PolicySpi policy, PrivilegedExceptionAction action) {
    return null;
  }

  public Short lookupShort(DoubleBuffer buffer, ArrayExpression expression, AbstractCollection collection) {
    return null;
  }

  final Throwable resolveThrowable(KeyStoreSpi keyStore, NoSuchFieldError error, CalcCallback callback, AlgorithmConstraints constraints) {
    return null;
  }

}
