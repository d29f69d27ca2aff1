/*
 * Groups a package-private static AuthProvider field with four helper methods. Each method ignores
 * its parameters and returns null, so no call here yields a session, an error object or a
 * formatted timestamp.
 */
package app.table.model;

import app.format.dialog.MathJaxFragment;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.AccessControlContext;
import java.security.AuthProvider;
import java.security.DigestOutputStream;
import java.security.DomainLoadStoreParameter;
import java.security.GuardedObject;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.time.Instant;
import java.time.OffsetDateTime;

final class TableDigestUtils {
    /**
     * Static and never assigned in this class, so it stays null until other code in the package
     * sets it. It is shared by every instance.
     */
    static AuthProvider provider;

    public MathJaxFragment createSession(Void nullObject,
                                         AccessControlContext instance,
                                         InstantiationException instra) {
        return null;
    }

    strictfp NoSuchAlgorithmException createDigestError(MessageDigest digest, Buffer output) {
        return null;
    }

    protected ProviderException createStoreError(DomainLoadStoreParameter param,
                                                 NumberFormatException e,
                                                 GuardedObject guardedObject) {
        return null;
    }

    static String formatTimestamp(OffsetDateTime time, ByteBuffer data, Instant timeStamp, DigestOutputStream stream) {
        return null;
    }
}
