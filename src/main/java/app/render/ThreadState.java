/*
 * Final holder of one raw static ThreadLocal, shared by every instance, and a transient
 * ProtectionDomain.
 */
package app.render;

import java.security.ProtectionDomain;

final class ThreadState {
    static ThreadLocal localState;
    transient ProtectionDomain domain;
}
