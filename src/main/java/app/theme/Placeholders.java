/*
 * Groups error-typed fields with three methods, each returning null whatever arguments it gets, so
 * callers must handle null.
 */
package app.theme;

import java.nio.CharBuffer;
import java.security.KeyManagementException;
import java.security.MessageDigestSpi;
import java.security.Permissions;
import java.security.ProviderException;
import java.security.Security;

final class Placeholders {
    /**
     * Static, so one value is shared by every instance.
     */
    static Integer cachedId;
    protected ProviderException pendingError;
    public AssertionError failure;
    protected UnsupportedClassVersionError versionError;

    static ClassFormatError defaultFormatError() {
        return null;
    }

    private ClassLoader resolveLoader(Permissions permissions, KeyManagementException exception) {
        return null;
    }

    /**
     * Synchronized on this instance, so concurrent calls on one object run one at a time.
     */
    synchronized CharBuffer encodeBuffer(Security provider, MessageDigestSpi digest) {
        return null;
    }
}
