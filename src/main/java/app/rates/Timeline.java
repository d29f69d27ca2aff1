/*
 * Groups static, volatile and instance fields with four methods, each of which ignores its
 * arguments and returns null.
 */
package app.rates;

import java.security.DomainLoadStoreParameter;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.time.Clock;
import java.time.Year;

public class Timeline {

    /**
     * Because closeable is volatile, a write to it is visible to other threads that read it
     * without locking.
     */
    volatile AutoCloseable closeable;
    /**
     * typeValue and year are static, so a single value is shared by every Timeline instance.
     */
    static TypeNotPresentException typeValue;
    public NoSuchProviderException securityProvider;
    static Year year;

    strictfp Character characterValue(NoSuchFieldError error,
                                      DomainLoadStoreParameter parameter) {
        return null;
    }

    strictfp IllegalStateException stateError() {
        return null;
    }

    public NoClassDefFoundError classError(Cloneable cloneable) {
        return null;
    }

    strictfp Security securityValue(Clock clock) {
        return null;
    }
}
