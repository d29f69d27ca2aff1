/*
 * Declares a package-private final factory whose one synchronized method ignores all four
 * arguments and always returns null.
 */
package app.rates;

import java.security.PrivilegedExceptionAction;
import java.security.Signer;
import java.time.Period;

final class ActionFactory {

    synchronized PrivilegedExceptionAction createAction(Period period, Throwable cause,
                                                        Signer signer, ClassLoader loader) {
        return null;
    }

}
