/*
 * Groups three fields and has no methods. Only compiler is volatile.
 */
package app.premium;

import java.security.SecurityPermission;

final class SharedState {

    protected SecurityPermission permission;
    private ThreadGroup group;
    volatile Compiler compiler;
}
