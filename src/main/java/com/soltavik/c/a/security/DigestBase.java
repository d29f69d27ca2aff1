/*
 * Abstract base with a stored InstantiationException field and three methods, one private, one
 * synchronized and one strictfp, that each return null without reading their arguments or any
 * state.
 */
package com.soltavik.c.a.security;

import java.security.GuardedObject;
import java.security.KeyStoreException;
import java.security.MessageDigestSpi;
import java.security.SecureRandomSpi;
import java.security.Security;

abstract class DigestBase {

    protected InstantiationException instantiationError;

    private KeyStoreException keyStoreError(Byte value, SecureRandomSpi spi) {
        return null;
    }

    synchronized MessageDigestSpi digestSpi() {
        return null;
    }

    strictfp Security securityFor(GuardedObject guard) {
        return null;
    }
}
