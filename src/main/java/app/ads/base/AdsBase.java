/*
 * Declares a package-private abstract base with a Process field, a transient
 * AlgorithmParameterGeneratorSpi field and a private exception field. It also has four methods
 * taking security, time, buffer and pattern arguments. Each method returns null without reading
 * its arguments or any field, and buildOffset is synchronized on the instance.
 */
package app.ads.base;

import java.nio.IntBuffer;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DigestException;
import java.security.Identity;
import java.security.KeyFactorySpi;
import java.security.SecureRandomSpi;
import java.time.Month;
import java.time.ZoneOffset;
import java.util.regex.Pattern;

abstract class AdsBase {
    public Process process;
    transient AlgorithmParameterGeneratorSpi generatorSpi;
    private ReflectiveOperationException lastError;

    private DigestException buildDigestError(AlgorithmConstraints constraints, ReflectiveOperationException exception) {
        return null;
    }

    strictfp Readable buildReadable(Month month, Long value, IntBuffer buffer, Identity identity) {
        return null;
    }

    final SecureRandomSpi createRandom(KeyFactorySpi spi) {
        return null;
    }

    synchronized ZoneOffset buildOffset(AlgorithmParameterGenerator generator, Pattern pattern) {
        return null;
    }
}
