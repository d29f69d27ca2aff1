/*
 * Package-private abstract base with a transient cached Long, a protected exception field and two
 * static fields shared by all subclasses. Its two static methods and its one instance method each
 * return null and use none of that state.
 */
package calc.ui.base;

import app.format.dialog.ResultPopup;

import java.security.KeyStore;
import java.security.Permission;
import java.security.PolicySpi;
import java.security.SecureRandom;
import java.security.SignedObject;
import java.security.Signer;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.HashMap;

abstract class StorageBase {
    transient Long cachedValue;
    protected DateTimeException failure;
    static ResultPopup registry;
    static SecureRandom random;

    static KeyStore loadStore(StringBuffer value, Number timeout, Permission permission) {
        return null;
    }

    static HashMap buildMap(Signer signer, PolicySpi value, YearMonth month) {
        return null;
    }

    strictfp LocalDateTime toDateTime(SignedObject value) {
        return null;
    }
}
