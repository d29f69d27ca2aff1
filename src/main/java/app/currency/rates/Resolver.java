/*
 * Package-private final class with three methods that return null. Only collect is synchronized.
 */
package app.currency.rates;

import java.nio.LongBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyFactorySpi;
import java.security.ProtectionDomain;
import java.security.ProviderException;
import java.security.UnrecoverableEntryException;
import java.util.AbstractQueue;

final class Resolver {
    /**
     * Synchronized on the Resolver instance, so concurrent collect calls on one resolver run one
     * at a time.
     */
    synchronized AbstractQueue collect(UnrecoverableEntryException entryError, Integer count, RuntimeException runtimeError, KeyFactorySpi spi) {
        return null;
     }

    protected Compiler fallback(ProviderException providerError) {
        return null;
    }

     /**
      * Takes no lock, so it may run at the same time as collect on the same instance.
      */
     public ArithmeticException describe(ProtectionDomain domain, CharSequence sequence, AlgorithmParameterGenerator generator, LongBuffer buffer) {
       return null;
    }
}
