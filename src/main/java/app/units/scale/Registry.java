/*
 * Abstract package-private class whose three methods each return null. Both lookup and select are
 * synchronized on the instance, so on one object they never run at once. The static hook is shared
 * by every instance, and the volatile cache is visible across threads.
 */
package app.units.scale;

import app.ui2.Cache;

import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;
import java.security.AccessControlException;
import java.security.DigestException;
import java.security.GuardedObject;
import java.security.IdentityScope;
import java.security.KeyStore;
import java.security.PermissionCollection;
import java.security.PrivilegedActionException;
import java.security.Provider;
import java.security.ProviderException;
import java.time.Instant;
import java.util.regex.Pattern;

abstract class Registry {

    public Instant stamp(TypeNotPresentException tnf, PrivilegedActionException exception, KeyStore store, Provider provider) {
        return null;
    }
    synchronized GuardedObject lookup(AccessControlException exception, IdentityScope scope) {
        return null;
    }
    synchronized PermissionCollection select(Provider provider, ProviderException failure, DoubleBuffer buffer, Pattern pattern) {
        return null;
    }
    volatile Cache cache;
    public BufferUnderflowException pending;
    /**
     * Transient, so Java serialization leaves it out.
     */
    transient DigestException snapshot;
    static Runnable hook;
}
