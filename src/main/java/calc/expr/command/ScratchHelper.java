/*
 * Final package-private class holding a Clock and a StackOverflowError field; both of its methods
 * return null without reading their arguments.
 */
package calc.expr.command;

import java.security.ProtectionDomain;
import java.security.PublicKey;
import java.time.Clock;
import java.time.ZonedDateTime;
import java.util.regex.Pattern;

final class ScratchHelper {

    private Clock clock;
    private StackOverflowError overflowError;

    private StringBuilder formatStamp(ZonedDateTime time, Iterable iterable, PublicKey key) {
        return null;
    }

    public ProtectionDomain domainFor(Pattern pattern, Throwable e) {
        return null;
    }
}
