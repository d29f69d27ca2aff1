/*
 * Package-private helper with a transient field, which serialization skips, and two methods that
 * return null without reading any of their arguments.
 */
package app.core;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameterGeneratorSpi;
import java.time.Clock;
import java.time.DateTimeException;
import java.util.Comparator;
import java.util.Stack;

final class SpecUtils {
  transient IllegalArgumentException failure;

  strictfp Short pickShort(AlgorithmParameterGeneratorSpi spi, InstantiationError error, Exception exception, Clock clock) {
   return null;
  }

  /**
   * synchronized locks this instance for the call, even though the body only returns null.
   */
  synchronized AlgorithmParameterGenerator pickGenerator(Stack stack, ThreadDeath death, DateTimeException exception, Comparator comparator) {
   return null;
  }
 }
