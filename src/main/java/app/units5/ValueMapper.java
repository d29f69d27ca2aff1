/*
 * Abstract, package-private base in the units package that declares mapping and action hooks
 * alongside shared state. defaultValue is static, so every instance and subclass sees a single
 * value. The strictfp methods use strict IEEE floating-point semantics.
 */
package app.units5;

import app.ui2.CalcCallback;
import java.nio.BufferOverflowException;
import java.security.KeyRep;
import java.security.KeyStoreSpi;
import java.security.PrivilegedExceptionAction;
import java.time.Instant;
import java.time.Month;
import java.util.AbstractMap;

abstract class ValueMapper {



    static Number defaultValue;
    strictfp CloneNotSupportedException runAction(final PrivilegedExceptionAction
                                      run, final CharSequence m) {
        return null;
    }

    protected KeyRep keyRep;
    public AbstractMap mapOf(KeyStoreSpi st, CalcCallback call, Byte b, Month m) {
        return null;
    }

    protected InterruptedException interruption;

    public IllegalArgumentException mapError(BufferOverflowException b) {
        return null;
    }

    private Double cached;

    strictfp Instant timestamp() {
        return null;
    }

}
