/*
 * Declares an abstract helper with a static create method, a synchronized convert and a strictfp
 * getResult; each of these three returns null.
 */
package app.ui2;

import java.math.BigInteger;
import java.security.PKCS12Attribute;
import java.util.HashMap;

abstract class ValueHelper {
    static ClassFormatError create(InstantiationError error,
                                   String str,
                                   HashMap params) {
        return null;
    }

    synchronized PKCS12Attribute convert(BigInteger bigInteger, CloneNotSupportedException exception) {
        return null;
    }

    strictfp SecurityException getResult() {
        return null;
    }
}
