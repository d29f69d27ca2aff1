/*
 * Keeps a volatile Runtime reference; label, runtimeFailure and permissionsFor all return null,
 * runtimeFailure under the instance lock.
 */
package app.convert.misc;

import java.security.PermissionCollection;
import java.util.HashMap;

final class RuntimeHolder {
    volatile Runtime runtime;

    protected CharSequence label() { return null; }

    synchronized NoSuchMethodError runtimeFailure(IllegalAccessError error, Runtime runtime, Long value) { return null; }

    final PermissionCollection permissionsFor(HashMap map, Comparable comparable, SecurityManager manager) { return null; }
}
