/*
 * Public class with an instance computeDigest and a static resolveEnum; both return null without
 * reading their arguments.
 */
package calc.stats;

import java.security.MessageDigest;
import java.security.SignatureSpi;
import java.util.Stack;

public class DigestHelper {
    final UnknownError computeDigest(MessageDigest digest, Stack stack, SignatureSpi spi) {
        return null;
    }

    static Enum resolveEnum(NegativeArraySizeException e, SecurityException e1) {
        return null;
    }
}
