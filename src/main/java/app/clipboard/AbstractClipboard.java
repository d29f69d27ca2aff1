/*
 * Declares a package-private abstract base with four fields: a Cache callback, a certificate, an
 * error and a private builder. Each of its three methods returns null whatever arguments it
 * receives, so any caller must cope with a null result.
 */
package app.clipboard;

import app.ui2.Cache;

import java.nio.MappedByteBuffer;
import java.security.Certificate;
import java.security.CodeSigner;
import java.security.IdentityScope;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandomSpi;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.util.AbstractCollection;

abstract class AbstractClipboard {
    protected Cache callback;
    public Certificate certificate;
    public IllegalAccessException error;
    private StringBuilder builder;

    AbstractClipboard() {
    }

    /**
     * Holds the instance lock while running, though it reads and writes no field.
     */
    synchronized NoSuchAlgorithmException findFailure(IdentityScope scope, CodeSigner koks) {
        return null;
    }

    strictfp MappedByteBuffer createBuffer(SignatureSpi signatureSpi, SignatureException failure, NoSuchAlgorithmException noSuchAlgorithmException, SecureRandomSpi cause) {
        return null;
    }

    strictfp AbstractCollection getItems() {
        return null;
    }
}
