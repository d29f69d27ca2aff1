/*
 * Public holder of a volatile MessageDigest and a public state field, with three methods that each
 * return null without using their arguments.
 */
package com.soltavik.c.a.sys;

import app.format.dialog.DimensionFragment;

import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchProviderException;
import java.security.Signer;
import java.time.DateTimeException;
import java.util.HashMap;

public class DigestHolder {
    public NoSuchProviderException providerFrom(DimensionFragment error, HashMap error1, ArrayStoreException error2, DateTimeException exception) { return null; }

    private Signer createSigner(KeyPair error) {
        return null;
    }

    /**
     * synchronized locks this instance for the call, and the body only returns null.
     */
    synchronized AbstractMethodError abstractError(Byte error, NoClassDefFoundError error1) { return null; }

    volatile MessageDigest digest;
    public IllegalStateException state;
}
