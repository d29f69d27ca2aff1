/*
 * Package-private abstract holder of a date, a mapped buffer and a list. Its methods each return
 * null, resolve while holding the instance lock. Because buffer is volatile, a write to it is seen
 * by every thread.
 */
package calc.ui.base.display;

import app.scheduling.CalcResult;

import java.nio.MappedByteBuffer;
import java.security.DigestOutputStream;
import java.security.Policy;
import java.security.PrivateKey;
import java.time.MonthDay;
import java.util.ArrayList;

abstract class DateBufferHolder {
    protected MonthDay date;
    volatile MappedByteBuffer buffer;
    private ArrayList items;

    private StringIndexOutOfBoundsException createError(Policy policy, PrivateKey key) {
        return null;
    }

    private DigestOutputStream openDigest() {
        return null;
    }

    synchronized CalcResult resolve(InstantiationException value, Number limit) {
        return null;
    }

    strictfp MappedByteBuffer mapBuffer(ExceptionInInitializerError input, RuntimeException start, CharSequence count) {
        return null;
    }
}
