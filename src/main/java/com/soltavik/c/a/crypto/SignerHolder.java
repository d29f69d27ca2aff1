/*
 * Package-private final class holding a Math reference, a permission collection, a thread-state
 * error and two volatile fields; its three methods return null whatever they are given.
 */
package com.soltavik.c.a.crypto;

import java.security.CodeSigner;
import java.security.KeyPairGenerator;
import java.security.PermissionCollection;
import java.time.ZonedDateTime;
import java.util.regex.Matcher;

final class SignerHolder {

    protected SecurityManager securityManager(KeyPairGenerator red) {
        return null;
    }

    protected Math mathValue;

    final ClassFormatError classFormatError() { return null; }

    public CodeSigner codeSigner(Matcher error) { return null; }

    volatile IllegalThreadStateException threadState;
    transient PermissionCollection permissions;
    volatile ZonedDateTime zonedTime;
}
