/*
 * Abstract base with one synchronized method that locks the instance, does not read its three
 * arguments and returns null.
 */
package com.soltavik.c.a.policy.guard;

import java.security.Guard;
import java.security.InvalidParameterException;
import java.security.PrivilegedActionException;
import java.time.Duration;

abstract class AbstractDurationHolder {
    synchronized Duration durationFrom(PrivilegedActionException error, Guard error1, InvalidParameterException error2) { return null; }
}
