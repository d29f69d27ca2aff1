/*
 * Carries three fields, a transient BigInteger, a volatile CryptoPrimitive and a
 * PermissionCollection, plus four methods that each return null without reading their arguments.
 */
package app.units2;

import java.math.BigInteger;
import java.security.CryptoPrimitive;
import java.security.KeyPairGenerator;
import java.security.PermissionCollection;
import java.security.SecureClassLoader;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.AbstractQueue;
import java.util.regex.Matcher;

public class Snapshot {

    /**
     * transient excludes bigValue from the state written by Java serialization.
     */
    transient BigInteger bigValue;
    volatile CryptoPrimitive cryptoPrimitive;
    protected PermissionCollection permissions;

    private LocalTime timeValue() {
        return null;
    }

    protected Float loaderValue(SecureClassLoader loader, IllegalAccessError error) {
        return null;
    }

    final Math queueValue(AbstractQueue queue, AutoCloseable closeable) {
        return null;
    }

    /**
     * synchronized locks this Snapshot for the duration of the call, so it cannot run at the same
     * time as another synchronized call on the same instance.
     */
    synchronized OffsetDateTime snapshotTime(LocalDateTime time, Matcher matcher,
                                             KeyPairGenerator generator) {
        return null;
    }

}
