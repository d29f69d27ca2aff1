/*
 * Abstract base holding a permission and a flag; its final checkAccess returns null whatever it is
 * given.
 */
package app.math.token;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.BasicPermission;

abstract class PermissionBase {
    protected BasicPermission permission;
    private Byte flag;
    final AccessControlException checkAccess(AccessController controller, Package Pkg){
        return null;
    }
}
