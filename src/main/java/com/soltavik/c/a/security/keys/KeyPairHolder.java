/*
 * Final holder of a KeyPair and two error fields, plus three methods that each return null without
 * using their parameters or the stored pair.
 */
package com.soltavik.c.a.security.keys;

import java.nio.BufferOverflowException;
import java.nio.DoubleBuffer;
import java.security.BasicPermission;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.util.Stack;

final class KeyPairHolder {

    protected KeyPair keyPair;
    private VerifyError verifyError;

    static BufferOverflowException createBufferException(DoubleBuffer buffer, PrivilegedAction action, KeyPair pair) {
        return null;
    }

    private ProtectionDomain resolveDomain(BasicPermission permission, IndexOutOfBoundsException exception, PrivateKey key) {
        return null;
    }

    /**
     * Static, so one value is shared across all holders instead of being kept per instance.
     */
    static CloneNotSupportedException cloneFailure;

    /**
     * Synchronized on this holder, though it reads no state before returning null.
     */
    synchronized Character toCharacter(Stack stack, LinkageError error) {
        return null;
    }
}
