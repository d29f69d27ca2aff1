/*
 * Abstract holder of a static parameter generator shared class-wide, plus per-instance buffer,
 * key-error and public-key fields. Each of its three methods returns null without reading its
 * arguments or any field.
 */
package calc.export.node;

import app.model.ArrayExpression;

import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DigestOutputStream;
import java.security.ProtectionDomain;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;

abstract class DataHolder {
    static AlgorithmParameterGenerator generator;
    protected FloatBuffer buffer;
    public UnrecoverableKeyException keyError;
    /**
     * Volatile, so a value written by one thread is seen by reads on other threads without
     * locking.
     */
    volatile PublicKey publicKey;

    final ArrayExpression wrapKeyError(UnrecoverableKeyException kue) {
        return null;
    }


    protected AlgorithmParameterGeneratorSpi createSpi(Runnable runner, InternalError error, ArithmeticException e, ProtectionDomain context) {
        return null;
    }

    public DigestOutputStream createDigestStream(ProviderException e, BigInteger bigInteger, Exception e1) {
        return null;
    }
}
