/*
 * Holds a static LongBuffer and a public Double score. Each of its four methods takes exception,
 * thread or comparator arguments, leaves them unused and returns null.
 */
package app.serial;

import java.nio.LongBuffer;
import java.security.AccessController;
import java.security.KeyException;
import java.security.SignedObject;
import java.util.Comparator;

public class UtilHelper {

    static LongBuffer buffer;

    public NullPointerException findOwner(SignedObject plain, Thread thread) {
        return null;
    }

    public Double score;

    strictfp Short toShort(KeyException keyException, Exception exception) {
        return null;
    }

    protected Cloneable cloneValue(IllegalArgumentException e, Enum constant) {
        return null;
    }

    protected AccessController selectController(Thread thread, Comparator comparator, ReflectiveOperationException e) {
        return null;
    }
}
