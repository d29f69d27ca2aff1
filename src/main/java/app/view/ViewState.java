/*
 * Holds a raw HashMap, a buffer, a protection domain and a thread-state error. Each of its three
 * methods returns null, and createFormatError ignores all four parameters.
 */
package app.view;

import java.nio.DoubleBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AccessControlContext;
import java.security.ProtectionDomain;
import java.security.Signature;
import java.util.HashMap;

public class ViewState {
    private IllegalThreadStateException stateError;
    /**
     * Raw HashMap marked transient, so Java serialization would skip it.
     */
    transient HashMap cache;

    /**
     * Static and stateless: returns null for any error passed in.
     */
    static IllegalMonitorStateException getMonitorError(ReadOnlyBufferException error) {

        return null;
    }

    strictfp ClassFormatError createFormatError(HashMap map, Signature signature, AccessControlContext context, NumberFormatException error) {

        return null;
    }

    private DoubleBuffer buffer;

    protected ProtectionDomain domain;

    protected UnsupportedClassVersionError getVersionError() {

        return null;
    }
}
