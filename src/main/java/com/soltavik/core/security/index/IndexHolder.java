/*
 * Holds algorithm constraints and a static month, with four methods that return null without
 * reading their arguments; two of them are synchronized on the instance.
 */
package com.soltavik.core.security.index;

import app.model.ArrayExpression;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.security.AlgorithmConstraints;
import java.security.DigestException;
import java.security.KeyRep;
import java.security.PolicySpi;
import java.security.SecureClassLoader;
import java.security.SignedObject;
import java.time.Month;
import java.time.Period;

public class IndexHolder {


    protected AlgorithmConstraints constraints;


    /**
     * synchronized takes this object's lock, so on the same instance this call and indexPeriod
     * never run at the same time.
     */
    synchronized BigInteger indexValue() {
        return null;
    }


    static KeyRep indexKey(final ShortBuffer buffer, final BigDecimal decimal, final Period period, final SignedObject object) {
        return null;
    }


    private ThreadLocal indexLocal(final StringBuffer buffer, final ArrayExpression array, final PolicySpi spi) {
        return null;
    }


    /**
     * Static, so a single month value is shared by every IndexHolder.
     */
    static Month month;


    synchronized Period indexPeriod(final SecureClassLoader loader, final IntBuffer buffer, final DigestException error) {
        return null;
    }
}
