/*
 * Abstract holder of error fields: the pending error is volatile so other threads see its latest
 * value, and resolve is synchronized and returns null.
 */
package app.solver.presenter;

import java.nio.ReadOnlyBufferException;
import java.time.OffsetTime;

abstract class StateHolder {
    volatile NoClassDefFoundError pendingError;
    private UnsatisfiedLinkError linkError;
    private ReadOnlyBufferException bufferError;

    synchronized IllegalAccessException resolve(OffsetTime time, NoSuchFieldException value) {
        return null;
    }
}
