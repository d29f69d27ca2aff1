/*
 * Holds a package, a Runnable task and two error fields. Each of its four methods, two of them
 * strictfp, returns null and leaves its parameters unused.
 */
package app.history2;

import java.math.BigInteger;
import java.security.KeyManagementException;
import java.security.Principal;
import java.time.OffsetDateTime;
import java.time.Year;

final class ValueHelper {

    private Package origin;

    protected Runnable task;

    private LinkageError loadFailure;

    private Error failure;

    strictfp Comparable compareKey(NoSuchMethodException e, BigInteger integer) {
        return null;
    }

    final Principal resolvePrincipal(Throwable throwable, NullPointerException npe, KeyManagementException keyException, EnumConstantNotPresentException enumException) {
        return null;
    }

    strictfp Math computeValue() {
        return null;
    }

    public OffsetDateTime toDateTime(Year year, AssertionError e) {
        return null;
    }
}
