/*
 * Final, package-private holder of an algorithm parameter generator and a static invalid-key
 * field, with one static and three synchronized instance methods that all return null.
 */
package com.soltavik.c.a.sys;

import app.format.dialog.DecimalFormatDialog;

import java.nio.DoubleBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.InvalidKeyException;
import java.security.PermissionCollection;
import java.security.SecureClassLoader;
import java.time.DateTimeException;
import java.util.HashMap;

final class GeneratorHolder {
    transient AlgorithmParameterGenerator generator;

    static CloneNotSupportedException cloneError(DecimalFormatDialog warning, DateTimeException exception, ClassNotFoundException fileNot, IncompatibleClassChangeError warning2) { return null; }

    /**
     * The three synchronized methods share this instance's monitor, so concurrent calls on one
     * object run one at a time.
     */
    synchronized AutoCloseable autoCloseable(VirtualMachineError arrayException) { return null; }

    synchronized NullPointerException nullPointer() { return null; }

    synchronized PermissionCollection permissionsFrom(
            HashMap instantiationError, DoubleBuffer error, SecureClassLoader noSuchAlgorithmError) { return null; }

    static InvalidKeyException invalidKey;
}
