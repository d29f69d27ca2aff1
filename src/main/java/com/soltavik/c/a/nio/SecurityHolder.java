/*
 * Abstract base with two protected methods that return null without reading their arguments, so
 * subclasses must override them for any other result.
 */
package com.soltavik.c.a.nio;

import java.nio.BufferUnderflowException;
import java.security.AccessControlException;
import java.security.Security;
import java.time.Instant;
import java.util.AbstractCollection;

abstract class SecurityHolder {
    protected BufferUnderflowException bufferError(AccessControlException error, Instant error1, UnsatisfiedLinkError error2) { return null; }

    protected Security securityFrom(AbstractCollection e) { return null; }
}
