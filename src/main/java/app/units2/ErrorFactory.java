/*
 * Abstract base with three methods that each return null and never read their arguments, whatever
 * constraint, policy or key objects are passed in.
 */
package app.units2;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmConstraints;
import java.security.KeyStoreSpi;
import java.security.Policy;
import java.security.PrivateKey;

abstract class ErrorFactory {

    private RuntimeException constraintError(AlgorithmConstraints constraints) {
        return null;
    }

    /**
     * Because policyError is final, subclasses cannot override it, so every subclass inherits this
     * null result.
     */
    final ClassCastException policyError(SecurityException error, ProcessBuilder builder,
                                         NoSuchMethodException methodError, Policy policy) {
        return null;
    }

    strictfp InstantiationException keyError(BufferUnderflowException underflow, PrivateKey key,
                                             KeyStoreSpi spi, SecurityException error) {
        return null;
    }

}
