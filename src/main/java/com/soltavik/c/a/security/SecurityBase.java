/*
 * Abstract base with a class-wide Month field, a volatile AlgorithmConstraints field, and three
 * methods that each return null and ignore their arguments.
 */
package com.soltavik.c.a.security;

import java.security.AlgorithmConstraints;
import java.security.CodeSigner;
import java.security.CryptoPrimitive;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.PublicKey;
import java.time.Month;
import java.time.OffsetDateTime;

abstract class SecurityBase {

    /**
     * Static, so one value is shared by every instance of every subclass rather than stored per
     * object.
     */
    static Month month;
    /**
     * Volatile, so a write from one thread is seen by later reads on other threads.
     */
    volatile AlgorithmConstraints constraints;

    private CryptoPrimitive resolvePrimitive(KeyPair pair, CodeSigner signer, ReflectiveOperationException exception, PublicKey key) {
        return null;
    }

    public KeyFactorySpi keyFactory() {
        return null;
    }

    strictfp OffsetDateTime offsetTime(InvalidAlgorithmParameterException exception, Double value) {
        return null;
    }
}
