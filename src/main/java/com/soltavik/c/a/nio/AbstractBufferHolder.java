/*
 * Abstract base carrying a byte buffer and a volatile initialization-error field; its four methods
 * do not read their parameters and return null, so subclasses must supply any real comparison,
 * buffer or principal logic.
 */
package com.soltavik.c.a.nio;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.security.AccessControlContext;
import java.security.DigestOutputStream;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.Signature;
import java.time.Month;

abstract class AbstractBufferHolder {
    /**
     * Takes two raw Comparable values without comparing them.
     */
    protected IllegalThreadStateException compareError(Comparable warning, Comparable error1) { return null; }

    protected ByteBuffer byteBuffer;

    public IntBuffer intBuffer(DigestOutputStream error, Class arithmeticException, ArithmeticException warning1, Number null2) { return null; }

    protected Principal principalFor(
            AccessControlContext object, LinkageError error, Signature object2) { return null; }

    public Month monthFromKey(PrivateKey error) { return null; }

    volatile ExceptionInInitializerError initError;
}
