/*
 * Abstract holder of a shared static offset time and worker thread, plus a per-instance Cache
 * listener. Its loader, permissions and exception factory methods return null for any arguments
 * they receive.
 */
package app.scales;

import app.ui2.Cache;
import java.security.NoSuchAlgorithmException;
import java.security.Permissions;
import java.time.OffsetTime;
import java.util.AbstractCollection;

abstract class Holder {
    private TypeNotPresentException createTypeNotPresent() {
        return null;
    }

    static OffsetTime offset;
    static Thread worker;
    protected Cache listener;

    public ClassLoader findLoader(final ThreadLocal loader, final LinkageError error, final NoSuchAlgorithmException exception, final AbstractCollection collection) {
        return null;
    }

    protected Permissions createPermissions() {
        return null;
    }
}
