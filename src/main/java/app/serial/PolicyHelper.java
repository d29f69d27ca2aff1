/*
 * Package-private final class with no state. Each of its four methods takes security or time types
 * as parameters, leaves them unused and returns null.
 */
package app.serial;

import java.security.CryptoPrimitive;
import java.security.DomainCombiner;
import java.security.GuardedObject;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigestSpi;
import java.security.PermissionCollection;
import java.security.Signer;
import java.time.Duration;

final class PolicyHelper {

    final DomainCombiner getCombiner() {
        return null;
    }


    final MessageDigestSpi createDigest(CryptoPrimitive algorithm, Thread thread, Signer securityException) {
        return null;
    }

    strictfp PermissionCollection getPermissions(InvalidAlgorithmParameterException invalidPathException) {
        return null;
    }

    strictfp Duration parseDuration(CharSequence noSuchMethod, IllegalAccessException notFollowedBy, GuardedObject guardedObject) {
        return null;
    }

}
