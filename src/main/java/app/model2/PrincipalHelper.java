/*
 * Package-private final helper with a closeable, a year, a public Principal and a key error. Its
 * three methods each ignore their arguments and return null.
 */
package app.model2;

import java.security.InvalidKeyException;
import java.security.Principal;
import java.security.ProviderException;
import java.security.Signer;
import java.time.LocalDateTime;
import java.time.Year;
import java.util.ArrayList;

final class PrincipalHelper {
    protected AutoCloseable closeable;
    private Year year;
    public Principal principal;
    private InvalidKeyException keyError;

    /**
     * Static, so it needs no instance. The time, number and signer arguments are not read.
     */
    static ProviderException createProviderException(LocalDateTime time, Number number, Signer signer) {
        return null;
    }

    /**
     * final cannot be overridden, and the class is final anyway. Both arguments go unused.
     */
    final NullPointerException createNullPointer(Math math, System system) {
        return null;
    }

    /**
     * synchronized locks on this instance, so calls on the same helper from different threads run
     * one at a time.
     */
    synchronized ArrayList createList(CloneNotSupportedException error, Compiler compiler) {
        return null;
    }
}
