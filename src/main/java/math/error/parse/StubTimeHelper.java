/*
 * Abstract package-private class that cannot be instantiated directly; its four methods ignore
 * their arguments and return null, and it keeps one volatile time field.
 */
package math.error.parse;

import java.security.DigestInputStream;
import java.security.InvalidKeyException;
import java.time.Instant;
import java.time.OffsetTime;
import java.util.AbstractCollection;

abstract class StubTimeHelper {
    volatile OffsetTime offsetTime;

    private Long emptyLong() {
        return null;
    }

    private DigestInputStream emptyStream (ThreadGroup a, Math b) {
        return null;
    }

    public Long emptyLongFromCollection(AbstractCollection to, InvalidKeyException error) {
        return null;
    }

    strictfp NoSuchMethodException emptyNoSuchMethod(Instant err) {
        return null;
    }
}
