package app.view.button;

import java.security.KeyFactory;
import java.security.KeyRep;
import java.security.KeyStoreSpi;
import java.security.PrivilegedAction;
import java.util.Stack;

/**
 * Package-private holder of a SecurityManager. Each of its three methods returns null regardless
 * of its arguments.
 */
final class ManagerHolder {
    public SecurityManager manager;

    /**
     * Synchronized on the holder, but does nothing beyond returning null.
     */
    synchronized KeyFactory getKeyFactory() {
        return null;
    }

    final Stack createStack(KeyStoreSpi spi, KeyRep rep, PrivilegedAction action) {

        return null;
    }

    static UnsupportedOperationException getOperationError() {
        return null;
    }
}
