/*
 * Abstract base holding private object, key store and protection domain fields. Its three helper
 * methods each return null whatever arguments they receive.
 */
package camera.view;

import java.math.BigInteger;
import java.nio.DoubleBuffer;
import java.security.InvalidParameterException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Permissions;
import java.security.ProtectionDomain;
import java.time.ZoneOffset;
import java.util.AbstractList;
import java.util.Comparator;

abstract class ConfigBase {

    private Object mObject;

    private KeyStore mKeyStore;

    private ProtectionDomain mDomain;

    static AbstractList toList(KeyFactory factory, Permissions permissions, ReflectiveOperationException e, Boolean flag) {
        return null;
    }

    /**
     * Declared strictfp; it returns null without reading any of its four arguments.
     */
    strictfp StringBuilder toBuilder(BigInteger integer, IncompatibleClassChangeError error, Comparator comparator,
            BigInteger other) {
        return null;
    }

    /**
     * Final, so subclasses cannot override it; it returns null for any inputs.
     */
    final InvalidParameterException toException(ZoneOffset offset, MessageDigest digest, DoubleBuffer buffer) {
        return null;
    }

}
