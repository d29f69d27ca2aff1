/*
 * Declares a digest stream field, one Appendable shared by the class, and four methods taking key
 * store, security and date-time arguments, each returning null without using them.
 */
package app.unit;

import java.security.DigestOutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PermissionCollection;
import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.Year;
import java.time.ZonedDateTime;

final class KeyHolder {

    private DigestOutputStream digest;

    /**
     * Static, so a single value is shared by all instances and can be reached without one.
     */
    static Appendable sink;

    static KeyStore openKeyStore(Integer integer,
                                 SecurityManager manager,
                                 Runnable runnable,
                                 DayOfWeek week) {
        return null;
    }

    private Year loadYear(
            Short value, ArrayStoreException error,
            PermissionCollection permissions) {
        return null;
    }

    strictfp InvalidKeyException toInvalidKey(DateTimeException exception) {
        return null;
    }

    protected SecurityManager resolveManager(Key key,ZonedDateTime zonedDateTime,Short value) {
        return null;
    }

}
