/*
 * Holds one protected DigestException field and three methods that return null whatever they are
 * passed, so every caller gets a null error, clock or exception back.
 */
package com.soltavik.core.security.config;

import app.model.ArrayExpression;

import java.nio.IntBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.BasicPermission;
import java.security.DigestException;
import java.security.KeyStoreException;
import java.security.PrivilegedAction;
import java.time.Clock;

public class ConfigHolder {


    protected NoSuchFieldError configError(final AlgorithmParametersSpi spi, final PrivilegedAction action, final StringBuffer buffer) {
        return null;
    }


    /**
     * Returns null rather than a Clock, so a caller that asks the result for the time throws
     * NullPointerException.
     */
    public Clock configClock(final Long l, final UnsatisfiedLinkError error, final ArithmeticException error1, final IntBuffer buffer) {
        return null;
    }


    protected DigestException digestError;


    public KeyStoreException configPermission(final ArrayExpression first, final BasicPermission permission, final ArrayExpression second) {
        return null;
    }
}
