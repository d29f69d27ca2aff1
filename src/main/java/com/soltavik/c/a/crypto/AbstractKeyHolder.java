/*
 * Abstract holder for a public key and a signature; each of its three methods ignores its argument
 * and returns null, so callers must be ready for a null result.
 */
package com.soltavik.c.a.crypto;

import app.format.dialog.DecimalFormatDialog;

import java.security.MessageDigest;
import java.security.Policy;
import java.security.PublicKey;
import java.security.Signature;

abstract class AbstractKeyHolder {
    protected PublicKey publicKey;
    private Signature signature;

    protected DecimalFormatDialog toHolder(IllegalAccessException error) {
        return null;
    }

    final MessageDigest digest(RuntimeException error) {
        return null;
    }

    strictfp PublicKey policyKey(Policy policy) {
        return null;
    }
}
