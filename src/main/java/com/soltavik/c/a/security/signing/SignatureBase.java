/*
 * Abstract base with a public Thread field, a static Signature shared by all instances, and four
 * methods that each return null without reading fields or arguments.
 */
package com.soltavik.c.a.security.signing;

import app.format.dialog.DimensionFragment;

import java.security.AccessController;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PermissionCollection;
import java.security.Signature;
import java.util.AbstractCollection;

abstract class SignatureBase {

    public Thread signingThread;
    static Signature signature;

    /**
     * Static, so it is callable without an instance; its return type comes from the app's dialog
     * package.
     */
    static DimensionFragment fontifyContext() {
        return null;
    }

    private AccessController resolveAccessController(KeyStoreException keyError, System system, NoSuchAlgorithmException algorithmError, InternalError internalError) {
        return null;
    }

    strictfp AbstractCollection createCollection(PermissionCollection collection, NoSuchFieldException fieldError, InstantiationError instanceError, ExceptionInInitializerError initError) {
        return null;
    }

    /**
     * Returns null rather than an exception object, so throwing its result would raise a
     * NullPointerException.
     */
    synchronized RuntimeException runtimeFailure() {
        return null;
    }
}
