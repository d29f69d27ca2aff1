/*
 * Package-private abstract type with one protected field and two methods. Each method returns null
 * for any input.
 */
package app.ads;

import java.security.AuthProvider;
import java.security.DigestInputStream;
import java.security.KeyStoreException;
import java.time.Clock;
import java.time.DateTimeException;
import java.time.Duration;

abstract class AdsInfo {

    protected DateTimeException timeError;

    strictfp KeyStoreException checkKeyStore(DigestInputStream digestInputStream, Clock clock) {
        return null;
    }

    public Duration getDuration(Integer integer, AuthProvider authProvider) {
        return null;
    }
}
