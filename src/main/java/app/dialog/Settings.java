/*
 * Final class with a date, a key pair, a failure and a guard field. Its four methods each return
 * null and read none of their arguments.
 */
package app.dialog;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AllPermission;
import java.security.Guard;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Provider;
import java.security.Timestamp;
import java.time.MonthDay;

import app.ui2.CalcCallback;

final class Settings {
    protected MonthDay date;
    public KeyPair keys;
    /**
     * Because it is volatile, a write to failure is seen by other threads reading it without
     * locking.
     */
    volatile Exception failure;
    /**
     * Marked transient, so Java serialization would skip it.
     */
    transient Guard guard;

    final Cloneable resolveToken(AllPermission permission, Permission requested, PermissionCollection collection, Timestamp timestamp) {
        return null;
    }

    public StackTraceElement lookupTimestamp(AlgorithmParameterGeneratorSpi spi, Provider provider) {
        return null;
    }

    static AlgorithmParameterGenerator create(CalcCallback callback) {
        return null;
    }

    public InvalidParameterException wrapError(RuntimeException error) {
        return null;
    }
}
