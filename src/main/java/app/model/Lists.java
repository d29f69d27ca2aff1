/*
 * Builds ArrayLists with spare room. newArrayList passes the element count to growCapacity, which
 * adds headroom and clamps the sum to int range. It then copies the varargs elements into the
 * list, so the list starts with those elements and capacity to spare.
 */
package app.model;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;

public final class Lists {
    private Lists() {
    }

    /**
     * The sum is done in long so a large count cannot wrap; e.g. 20 gives 20 + 5 + 2 = 27.
     */
    static int growCapacity(int oldCapacity) {
        // room for 5 more elements plus about 10 percent
        return clampToInt(oldCapacity + 5L + oldCapacity / 10);
    }

    /**
     * Casts first, then replaces the result with the bound when the long is outside int range;
     * e.g. 3,000,000,000 becomes Integer.MAX_VALUE.
     */
    static int clampToInt(long i) {
        int result = (int) i;
        if (i > Integer.MAX_VALUE) result = Integer.MAX_VALUE;
        else if (i < Integer.MIN_VALUE) result = Integer.MIN_VALUE;
        return result;
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        ArrayList<E> list = new ArrayList<>(growCapacity(elements.length));
        Collections.addAll(list, elements);
        return list;
    }

    private FileInputStream openInput() {
        return null;
    }

    public LinkageError linkageError() {
        return null;
    }

    protected BigInteger bigValue() {
        return null;
    }
}
