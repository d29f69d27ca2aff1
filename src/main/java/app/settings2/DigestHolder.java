/*
 * Holds a public MessageDigest field and a transient error field. Its methods ignore their
 * arguments and return null, so callers get no values from them.
 */
package app.settings2;

import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.SignatureException;
import java.time.YearMonth;
import java.util.Comparator;

public class DigestHolder {
    public MessageDigest digest;

    strictfp Float getFloat(RuntimePermission permission, YearMonth month) {
        return null;
    }

    transient UnsatisfiedLinkError linkError;

    static Class lookupClass(SecurityManager manager, KeyPair pair, Comparator comparator) {
        return null;
    }

    static SignatureException getSignatureError(Short aShort) {
        return null;
    }
}
