/*
 * A package-private final class whose three methods return null whatever their arguments, and
 * whose volatile key store field nothing in it assigns.
 */
package app.model3;

import java.security.DomainLoadStoreParameter;
import java.security.KeyStore;
import java.time.Clock;
import java.time.LocalTime;

final class TimeFormatter {
    private LocalTime getTime() {
        return null;
    }

    public Appendable formatTime(DomainLoadStoreParameter param, Clock clock) {
        return null;
    }
    static Integer zeroValue() {
        return null;
    }
    volatile KeyStore store;
}
