/*
 * Abstract base with no fields and four methods, one public, one private and two protected, each
 * returning null; subclasses inherit the protected ones but get nothing computed.
 */
package com.soltavik.c.a.security.store;

import java.nio.ReadOnlyBufferException;
import java.security.AccessControlException;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.time.ZonedDateTime;

abstract class StoreBase {

    /**
     * Returns null for any argument, including null.
     */
    public ClassFormatError classFormatError(IllegalArgumentException exception) {
        return null;
    }

    private ZonedDateTime accessTime(AccessControlException exception) {
        return null;
    }

    protected InvalidKeyException createKeyError(RuntimePermission permission, Appendable appendable, TypeNotPresentException exception) {
        return null;
    }

    protected ReadOnlyBufferException createReadOnlyBuffer(StackOverflowError error, PublicKey key) {
        return null;
    }
}
