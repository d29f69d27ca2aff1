/*
 * An abstract class with two volatile fields and three methods that each return null whatever
 * their arguments; only labelFor locks on the instance while it runs.
 */
package app.convert.misc;

import java.security.AlgorithmParameters;
import java.security.AllPermission;
import java.util.Comparator;

abstract class SyncHolder {

    volatile Exception pending;
    volatile IllegalAccessError marker;

    static StackOverflowError overflowOf(String tag, ClassFormatError code) {
        return null;
    }

    synchronized StringBuilder labelFor(AllPermission perm) {
        StringBuilder label = null;

        return label;
    }

    strictfp Comparator sorter(AlgorithmParameters alg) {

        return null;
    }
}
