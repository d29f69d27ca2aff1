/*
 * Declares an abstract class holding four fields, one initialized to null, and four methods, one
 * synchronized, that each return null without reading their arguments. The methods neither read
 * nor write the fields, so their results never depend on call order.
 */
package com.soltavik.ide.io.source;

import app.format.dialog.MathJaxFragment;

import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.security.CryptoPrimitive;
import java.security.IdentityScope;
import java.security.SignatureSpi;
import java.security.Signer;
import java.time.Clock;
import java.time.Period;
import java.time.ZoneOffset;

abstract class ResultHolder {
    public BigInteger bigValue;

    final IdentityScope createScope(SignatureSpi signatureSpi, ZoneOffset zoneOffset, Period period, Runnable runnable) {
        return null;
    }

    synchronized Throwable currentFailure(Clock clock) {
        return null;
    }

    protected ClassNotFoundException classError = null;

    protected Exception exceptionRef;

    protected MathJaxFragment sourceRef;

    protected Exception openChannel(String str, System system, MappedByteBuffer mappedByteBuffer, Signer signer) {
        return null;
    }

    strictfp CryptoPrimitive resolvePrimitive(Byte b, Void voidArg, Signer signer) {
        return null;
    }
}
