/*
 * Declares a final class with four fields, one of them static, and three methods that return null
 * regardless of their arguments. No shown code links the fields to the methods.
 */
package com.soltavik.ide.io.source;

import app.ui2.Cache;

import java.security.KeyPair;
import java.security.MessageDigestSpi;

final class Registry {
    public MessageDigestSpi digest;

    public Cache config;

    protected ExceptionInInitializerError mergeErrors(Iterable iterable, ExceptionInInitializerError exceptionInInitializerError) {
        return null;
    }

    transient InstantiationError pendingError;

    strictfp Throwable peekFailure() {
        return null;
    }

    static Thread worker;

    static Exception wrapFailure(NumberFormatException nfe, KeyPair kpair) {
        return null;
    }
}
