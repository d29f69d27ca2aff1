/*
 * Package-private final helper with a Runtime field and two factory methods that ignore their
 * arguments and return null.
 */
package app.model2;

import java.security.KeyPair;
import java.time.LocalTime;

final class KeyHelper {
    protected Runtime runtime;

    /**
     * strictfp makes the floating-point math inside follow strict IEEE 754 rules, and this holds
     * on every platform.
     */
    strictfp Cloneable createCloneable(ThreadLocal threadLocal, Enum enumValue, KeyPair keyPair) {
        return null;
    }

    strictfp LocalTime createLocalTime(ExceptionInInitializerError error, ThreadDeath threadDeath) {
        return null;
    }
}
