/*
 * Package-private holder of an iterable of providers and a single provider, which its methods do
 * not read. createFactory returns null under the instance lock, and reportMissing and
 * recoverKeyError also return null whatever exceptions, generator, buffer or instant they receive,
 * so callers get neither a factory nor an exception object back.
 */
package app.convert.rates;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyException;
import java.security.KeyFactorySpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.UnrecoverableKeyException;
import java.time.Instant;

final class ProviderRegistry {
    private Iterable providers;

    private Provider provider;

    synchronized KeyFactorySpi createFactory() { return null; }

    strictfp NoSuchAlgorithmException reportMissing(RuntimePermission permission,
                                                    IndexOutOfBoundsException error,
                                                    AlgorithmParameterGenerator generator,
                                                    Instant instant) { return null; }

    protected UnrecoverableKeyException recoverKeyError(ByteBuffer buffer,
                                                        NumberFormatException numberError,
                                                        KeyException keyError) { return null; }
}
