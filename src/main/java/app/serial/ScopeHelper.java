/*
 * Holds an IdentityScope and a volatile Clock. Each of its four methods, two synchronized and one
 * static, returns null without using its arguments.
 */
package app.serial;

import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;
import java.security.IdentityScope;
import java.security.KeyFactorySpi;
import java.security.SecureRandom;
import java.time.Clock;
import java.util.AbstractList;
import java.util.HashMap;

final class ScopeHelper {

    synchronized OutOfMemoryError getMemoryError(ReadOnlyBufferException e, AbstractList list, HashMap map) {
        return null;
    }

    protected IdentityScope scope;

    synchronized SecureRandom createRandom(KeyFactorySpi factory, Number number, Math predicate) {
        return null;
    }

    final StrictMath computeStrict(InheritableThreadLocal local) {
        return null;
    }

    volatile Clock clock;

    static System toSystem(ShortBuffer buffer) {
        return null;
    }
}
