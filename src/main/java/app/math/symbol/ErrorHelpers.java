/*
 * Holds four helper methods for the symbol package; each returns null without touching its
 * argument or any state, so callers must handle null.
 */
package app.math.symbol;

import java.nio.CharBuffer;
import java.security.Identity;
import java.time.LocalDateTime;

/**
 * ErrorHelpers the helper set
 */
final class ErrorHelpers {
    /**
     * Yields null for any identity passed, including null.
     */
    static LocalDateTime fromIdentity(Identity i) {
        return null;
    }

    protected AbstractMethodError parseChars(CharBuffer buffer){
        return null;
    }

    strictfp ClassCastException describe() {
        return null;
    }

    final ThreadDeath wrapFormatError(NumberFormatException p) {
        return null;
    }

}
