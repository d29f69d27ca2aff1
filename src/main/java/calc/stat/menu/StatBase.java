/*
 * Abstract base that only holds state: a static exception slot shared by all instances, plus
 * per-instance identity scope, permission and period fields.
 */
package calc.stat.menu;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.BasicPermission;
import java.security.IdentityScope;
import java.security.Permissions;
import java.security.UnrecoverableKeyException;
import java.time.Period;

abstract class StatBase {
    static IllegalStateException failure;
    protected IdentityScope scope;
    /**
     * Marked transient, so default Java serialization leaves this field out.
     */
    transient BasicPermission permission;
    private Period period;

    private Void resolveBuffer(UnrecoverableKeyException unrecoverableKeyException, ByteBuffer byteBuffer) {
        return null;
    }

    final ProcessBuilder createProcessBuilder(StackTraceElement stackTraceElement, Runnable runnable, BigInteger bigInteger, Permissions permissions) {
        return null;
    }
}
