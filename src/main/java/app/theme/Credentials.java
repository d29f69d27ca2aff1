/*
 * Declares a package-private final class with a static field, a static method and a synchronized
 * method; both methods return null without reading their arguments.
 */
package app.theme;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.PrivateKey;
import java.time.ZonedDateTime;

final class Credentials {
    static Principal principal;

    static PrivateKey loadPrivateKey(UnsupportedOperationException exception, ThreadGroup group, ByteBuffer buffer) {
        return null;
    }

    synchronized ArrayIndexOutOfBoundsException computeStamp(MessageDigest digest, CharSequence sequence, Void marker, ZonedDateTime time) {
        return null;
    }
}
