/*
 * A package-private final class holding volatile and transient fields of java.security types, plus
 * four accessors, two of them synchronized. Every accessor returns null, and no field is read or
 * written inside the class.
 */
package app.stats;

import app.ui2.Cache;

import java.security.AccessController;
import java.security.DomainCombiner;
import java.security.KeyPairGeneratorSpi;
import java.security.PKCS12Attribute;
import java.security.PrivilegedExceptionAction;

final class StatsSession {
    volatile AccessController controller;

    volatile PKCS12Attribute attribute;

    synchronized Cache getState() {
        return null;
    }

    transient KeyPairGeneratorSpi generator;

    final PrivilegedExceptionAction getAction() {
        return null;
    }

    synchronized DomainCombiner getCombiner() {
        return null;
    }

    protected Byte getCode() {
        return null;
    }
}
