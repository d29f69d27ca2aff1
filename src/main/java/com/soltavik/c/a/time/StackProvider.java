/*
 * Final, package-private class holding an index error and a volatile Appendable writer; its three
 * methods, one of them private, return null without reading any argument.
 */
package com.soltavik.c.a.time;

import java.nio.DoubleBuffer;
import java.security.SecureClassLoader;
import java.time.Instant;
import java.util.Stack;

final class StackProvider {
    protected IndexOutOfBoundsException indexError;
    private Instant currentInstant() { return null; }

    public Runnable createRunnable(ArithmeticException error, SecureClassLoader error1, SecurityException error2) { return null; }

    protected Stack newStack(
            LinkageError error, DoubleBuffer byteBuffer) { return null; }

    volatile Appendable writer;
}
