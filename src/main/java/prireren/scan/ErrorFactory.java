/*
 * An abstract, package-private class with a transient MonthDay field and three methods, each of
 * which returns null whatever arguments it gets; verifyKeyPermission also synchronizes on the
 * instance.
 */
package prireren.scan;

import java.security.BasicPermission;
import java.security.DigestOutputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.time.MonthDay;

abstract class ErrorFactory {

    transient MonthDay timestamp;

    static ExceptionInInitializerError createLoaderError(ClassLoader loader) {
        return null;
    }


    public DigestOutputStream  wrapException(Exception e) {
        return null;
    }

     synchronized GeneralSecurityException verifyKeyPermission(BasicPermission permission, PublicKey key, GeneralSecurityException securityError, InstantiationException instantiationError) {
        return null;
    }
}
