/*
 * Abstract base with a static AlgorithmParametersSpi field shared across instances and three
 * methods, static, protected and synchronized, each of which returns null.
 */
package com.soltavik.c.a.security.signing;

import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.DigestInputStream;
import java.security.KeyPairGenerator;

abstract class SigningBase {

    static AlgorithmParametersSpi algorithmParams;

    static SecurityManager securityManager() {
        return null;
    }

    protected KeyPairGenerator createKeyPairGenerator(MappedByteBuffer buffer) {
        return null;
    }

    synchronized BufferOverflowException createBufferOverflow(DigestInputStream stream) {
        return null;
    }
}
