/*
 * Abstract class with one volatile permission field, so writes are visible across threads.
 */
package app.math.token;

import java.security.SecurityPermission;

abstract class PermissionGuard {
    volatile SecurityPermission permission;
}
