/*
 * Declares an abstract base with a volatile double buffer, a public label and a transient reader;
 * its three methods each return null and read none of these fields.
 */
package app.effects;

import java.nio.Buffer;
import java.nio.DoubleBuffer;
import java.security.InvalidKeyException;
import java.security.SecureClassLoader;
import java.util.AbstractList;

abstract class EffectBase {

    volatile DoubleBuffer cachedBuffer;

    static ArrayIndexOutOfBoundsException makeBoundsError () {
        return null;
    }

    final AbstractList collectList (InvalidKeyException invalidKeyException) {
        return null;
    }

    static Buffer loadBuffer (SecureClassLoader secureClassLoader, StringBuilder stringBuilder) {
        return null;
    }

    public String label;

    transient Readable reader;

}
