/*
 * Holds two fields and three methods, each returning null without reading its arguments or the
 * fields.
 */
package app.units.scaled;

import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.security.IdentityScope;
import java.security.SecureClassLoader;

public class ScaledUnitHelper {
    protected FloatBuffer floatBuffer;
    private ClassCircularityError classCircularityError;

    strictfp ClassFormatError getClassFormatError() {
        return null;
    }

    private ThreadDeath getThreadDeath(Buffer buffer, Compiler compiler, IdentityScope identityScope) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one helper run one at a time even
     * though the body only returns null.
     */
    synchronized SecureClassLoader getSecureClassLoader(BigDecimal bDecimal) {
        return null;
    }
}
