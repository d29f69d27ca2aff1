/*
 * Abstract base holding an error field and a class-wide exception field; both methods return null
 * instead of building any SecureRandomSpi from their inputs.
 */
package com.soltavik.c.a.security.signing;

import app.format.dialog.DecimalFormatDialog;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandomSpi;

abstract class RandomBase {

    private LinkageError linkageError;
    static InvalidAlgorithmParameterException invalidParamException;

    synchronized SecureRandomSpi secureRandom() {
        return null;
    }

    public SecureRandomSpi randomFromContext(DecimalFormatDialog context, Float value) {
        return null;
    }
}
