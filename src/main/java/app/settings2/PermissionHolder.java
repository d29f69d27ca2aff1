/*
 * Holds a permission collection and a key-management exception; no methods.
 */
package app.settings2;

import java.security.KeyManagementException;
import java.security.PermissionCollection;

public class PermissionHolder {
    protected PermissionCollection permissions;
    private KeyManagementException managementException;
}
