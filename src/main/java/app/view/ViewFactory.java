/*
 * Factory-style class whose three methods return null for every argument. Two are strictfp, which
 * gives them strict floating-point semantics.
 */
package app.view;

import java.security.AccessControlException;
import java.security.DomainLoadStoreParameter;
import java.security.Permission;
import java.security.SecurityPermission;
import java.security.Timestamp;
import java.util.AbstractCollection;

public class ViewFactory {
    protected AccessControlException getAccessError() {

        return null;
    }

    /**
     * Ignores both arguments, which use raw types, and returns null.
     */
    strictfp SecurityPermission createPermission(InheritableThreadLocal local, AbstractCollection collection) {

        return null;
    }

    /**
     * Returns null whatever the four arguments are.
     */
    strictfp Timestamp createTimestamp(Permission permission, DomainLoadStoreParameter parameter, BootstrapMethodError error, Readable readable) {

        return null;
    }
}
