/*
 * An abstract package-private class that holds a Thread field and an exception field. Each of its
 * three methods returns null for every argument and reads none of the class's state.
 */
package app.units.inverse;

import java.security.KeyFactory;
import java.security.PrivilegedAction;
import java.util.AbstractCollection;
import java.util.ArrayDeque;

abstract class InverseUnitHelper {
    protected Thread thread;
    public ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException;

    /**
     * Static, so it can be called without an instance. The result is null whatever is passed,
     * nulls included.
     */
    static AbstractCollection getAbstractCollection(Byte aByte, ThreadGroup threadGroup, Double aDouble) {
        return null;
    }

    synchronized Short getShort(Short aShort, KeyFactory keyFactory, java.util.AbstractMap abstractMap, java.util.Locale locale) {
        return null;
    }

    public PrivilegedAction getPrivilegedAction(TypeNotPresentException typeNotPresentException, ArrayDeque arrayDeque, Long aLong, java.time.Duration duration) {
        return null;
    }
}
