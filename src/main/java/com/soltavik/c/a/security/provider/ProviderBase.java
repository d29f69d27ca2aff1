/*
 * Public, non-final base with one protected, one public and two static methods, each returning
 * null whatever the arguments; it has no fields, so calls share no state.
 */
package com.soltavik.c.a.security.provider;

import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AccessController;
import java.security.CodeSigner;
import java.security.ProtectionDomain;
import java.util.Comparator;
import java.util.regex.Matcher;

public class ProviderBase {

    protected AccessController accessController(Matcher matcher, ReadOnlyBufferException error) {
        return null;
    }

    public ProtectionDomain protectionDomain() {
        return null;
    }

    /**
     * Static and stateless; callers get null for any combination of buffers and domain, including
     * all nulls.
     */
    static LongBuffer createLongBuffer(StringBuffer buffer, ProtectionDomain domain, DoubleBuffer buffer1) {
        return null;
    }

    static CodeSigner createSigner(Comparator comparator, Character character) {
        return null;
    }
}
