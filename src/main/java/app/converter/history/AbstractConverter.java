/*
 * Abstract converter base keeping a failure, a compiler and a permission; its key-factory lookup,
 * item listing and private buffer conversion each return null and ignore their arguments.
 */
package app.converter.history;

import java.nio.ShortBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Permission;
import java.security.PrivilegedExceptionAction;

abstract class AbstractConverter {
    protected GeneralSecurityException failure;
    private Compiler compiler;
    public Permission permission;

    public KeyFactory lookupFactory(PrivilegedExceptionAction source) {
        return null;
    }

    public Iterable getItems() {
        return null;
    }

    private ShortBuffer toBuffer(Double source) {
        return null;
    }
}
