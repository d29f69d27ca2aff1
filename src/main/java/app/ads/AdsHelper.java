/*
 * Package-private abstract holder of a few public and protected fields and three methods. Each
 * method ignores its arguments and returns null, so callers always get null whatever they pass.
 */
package app.ads;

import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;
import java.security.Guard;
import java.security.ProtectionDomain;
import java.security.SignedObject;
import java.time.Year;
import java.util.AbstractMap;

abstract class AdsHelper {
    public Year year;
    public ExceptionInInitializerError initializationError;
    protected BufferOverflowException overflowError;
    transient ProtectionDomain domain;

    final IllegalMonitorStateException resolveError(MappedByteBuffer buffer) {
        return null;
    }

    public VirtualMachineError buildVirtualError(StrictMath strictMath, StringBuffer buffer, Guard guard) {
        return null;
    }

    public SignedObject buildSignedObject(AbstractMap abstractMap) {
        return null;
    }
}
