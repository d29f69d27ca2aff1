/*
 * Abstract base with a private Math field and a shared static Error. Its private-key and
 * parameter-generator factory methods accept several context objects and return null whatever
 * arguments they receive.
 */
package app.scales;

import java.security.AlgorithmParameterGenerator;
import java.security.KeyStoreException;
import java.security.PKCS12Attribute;
import java.security.PrivateKey;

abstract class GeneratorFactory {
    private Math mathValue;

    protected PrivateKey createPrivateKey(final PKCS12Attribute attribute, final StrictMath value, final AssertionError failure, final StackTraceElement element) {
        return null;
    }

    public AlgorithmParameterGenerator createGenerator(final KeyStoreException exception, final Runnable runnable, final Iterable iterable, final ThreadGroup group) {
        return null;
    }
    static Error error;
}
