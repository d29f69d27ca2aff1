/*
 * Three methods, each returning null without using its arguments. Two are typed to return
 * exceptions and one to return a deque.
 */
package app.dialog;

import java.nio.BufferOverflowException;
import java.security.AccessControlContext;
import java.security.AllPermission;
import java.security.PrivateKey;
import java.time.OffsetTime;
import java.util.ArrayDeque;

public class Utils {
    private IllegalThreadStateException resolveFault(AllPermission permission, BootstrapMethodError error, AccessControlContext context, ThreadDeath death) {
        return null;
    }

    protected BufferOverflowException buildFault(CharSequence text, CloneNotSupportedException error, PrivateKey key, OffsetTime time) {
        return null;
    }

    /**
     * strictfp only changes floating-point arithmetic, which this method does not perform.
     */
    strictfp ArrayDeque emptyDeque() {
        return null;
    }
}
