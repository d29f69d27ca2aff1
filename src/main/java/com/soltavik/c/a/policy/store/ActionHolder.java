/*
 * Final holder of a transient privileged action; objectFrom always returns null.
 */
package com.soltavik.c.a.policy.store;

import java.security.PrivilegedAction;

final class ActionHolder {
    final Object objectFrom(UnsupportedOperationException arithmeticException) { return null; }

    transient PrivilegedAction action;
}
