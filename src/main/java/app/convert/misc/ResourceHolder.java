/*
 * Holds a closeable resource, an algorithm-parameters SPI, a volatile string builder and a double
 * buffer that every instance shares through a static field. Each of its four methods returns null
 * whatever its arguments; stampOf needs no instance, and openResource runs under the instance
 * lock.
 */
package app.convert.misc;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.KeyFactorySpi;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandomSpi;
import java.security.Timestamp;

public class ResourceHolder {
    public AutoCloseable resource;
    transient AlgorithmParametersSpi paramsSpi;
    volatile StringBuilder builder;
    static DoubleBuffer doubles;

    static Timestamp stampOf(Package pkg, VerifyError error, ByteBuffer buffer, KeyFactorySpi spi) { return null; }

    synchronized AutoCloseable openResource(Readable readable,
                                            AssertionError error,
                                            SecureRandomSpi spi,
                                            Long value) { return null; }

    strictfp Exception lastException() { return null; }

    protected VerifyError verifyKeyStore(KeyStore store, ThreadLocal local, PublicKey key, FloatBuffer buffer) { return null; }
}
