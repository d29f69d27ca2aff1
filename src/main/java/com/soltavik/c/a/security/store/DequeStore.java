/*
 * Final class holding a transient ArrayDeque reference and four methods that each return null;
 * none of them adds to or reads from the deque.
 */
package com.soltavik.c.a.security.store;

import java.nio.ShortBuffer;
import java.security.BasicPermission;
import java.security.CodeSigner;
import java.security.ProtectionDomain;
import java.util.ArrayDeque;

final class DequeStore {

    transient ArrayDeque dequeRef;

    public BasicPermission createBasicPermission() {
        return null;
    }

    /**
     * Synchronized on the instance, yet it touches no state.
     */
    synchronized ClassFormatError classFormatFailure() {
        return null;
    }

    final Short createShort(CodeSigner signer, ShortBuffer buffer) {
        return null;
    }

    final ProtectionDomain createProtectionDomain(IllegalArgumentException exception) {
        return null;
    }
}
