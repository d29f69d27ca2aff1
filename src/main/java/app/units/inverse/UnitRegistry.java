/*
 * A final package-private class with one transient Guard field and two methods that return null
 * for any arguments, leaving the field untouched.
 */
package app.units.inverse;

import java.security.Guard;

final class UnitRegistry {
    transient Guard guard;

    static java.security.AccessController getAccessController(CloneNotSupportedException cloneNotSupportedException) {
        return null;
    }

    strictfp IllegalMonitorStateException getIllegalMonitorStateException(ThreadLocal threadLocal, java.security.DigestInputStream digestInputStream) {
        return null;
    }
}
