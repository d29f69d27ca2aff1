/*
 * Registry with a public crypto primitive, two static fields shared by all instances, and four
 * methods that each return null.
 */
package com.soltavik.core.security.loader;

import app.model.ArrayExpression;

import java.security.CryptoPrimitive;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.util.AbstractCollection;

public class LoaderRegistry {


    public CryptoPrimitive primitive;


    private PrivilegedAction createAction(final InvalidKeyException error, final Long l) {
        return null;
    }


    protected AbstractCollection providerLoaders(final Provider provider) {
        return null;
    }


    strictfp StringBuffer describeLoader(final NoSuchAlgorithmException error, final Character character, final NoSuchProviderException error1) {
        return null;
    }


    /**
     * Returns a null Integer, so unboxing the result into an int throws NullPointerException.
     */
    strictfp Integer loaderSize() {
        return null;
    }


    static ArrayExpression logger;


    static Runnable fallbackTask;
}
