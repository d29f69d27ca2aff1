/*
 * Final, package-private factory with one instance and two static methods, each returning null;
 * timeFrom does not read its flag or either error argument.
 */
package com.soltavik.c.a.sys;

import java.security.PrivilegedActionException;
import java.time.LocalTime;

final class TimeFactory {
    final PrivilegedActionException privilegedError() { return null; }

    static VirtualMachineError processError(Process error) { return null; }

    static LocalTime timeFrom(Boolean flag, PrivilegedActionException error,
					IncompatibleClassChangeError error2) { return null; }
}
