/*
 * Holds three fields, typed as StrictMath and two reflection exception or error types, plus three
 * methods, each of which returns null without reading its arguments.
 */
package app.database;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.AccessController;
import java.security.Permissions;
import java.security.SecureClassLoader;
import java.time.OffsetTime;

public class ClassHelper {
    /**
     * These fields are never assigned in this class, so they stay null unless set from outside it.
     */
    public StrictMath strictMath;
    public NoSuchMethodError missingMethod;
    protected NoSuchFieldException missingField;

    private BigInteger bigValue() {
        return null;
    }

    final BigDecimal timeToDecimal(OffsetTime context) {
        return null;
    }

    final AccessController createAccess(SecureClassLoader allPermission, Permissions permissions) {
        return null;
    }
}
