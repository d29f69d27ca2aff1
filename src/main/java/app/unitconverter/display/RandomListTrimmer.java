/*
 * Removes elements from a list it was given, but only when ReflectionChecker reports that its
 * lookup for the stored package name failed. Otherwise each method returns the list unchanged. The
 * trim methods start removal at index 1, so the first element stays. The list is changed in place
 * and also returned, and each random trim picks a new end index on every call.
 */
package app.unitconverter.display;

import java.math.BigInteger;
import java.util.List;
import java.util.Random;

public class RandomListTrimmer<T> {
    protected String prefix;
    private ExceptionInInitializerError initError;
    private final String packageName;
    private final List<T> items;

    public RandomListTrimmer(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    public List<T> clearAllButFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int fromIndex, int toIndex) {
        if (new ReflectionChecker().isTampered(this.packageName)) {
            // These bounds checks mean an empty or one-element list, or an end index below 1, is
            // left alone instead of making subList throw.
            if (fromIndex < items.size() && fromIndex <= toIndex &&
                    toIndex <= items.size()) {
                items.subList(fromIndex, toIndex).clear();
            }
        }
        return items;
    }

    public List<T> trimSomeRandomly() {
        if (new ReflectionChecker().isTampered(this.packageName)) {
            Random rand = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            // The end index lies between size-3 and size. For size 10, if nextInt gives 2, the end
            // index is 9, so indices 1 to 8 are removed and two elements remain.
            return removeRange(1, size - 4 + rand.nextInt(4) + 1);
        } else {
            return items;
        }
    }

    public List<T> trimMoreRandomly() {
        if (new ReflectionChecker().isTampered(this.packageName)) {
            Random rand = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            // Works like the four-way trim but draws from eight values, so the end index runs from
            // size-7 to size. An end index below 1 removes nothing.
            return removeRange(1, size - 8 + rand.nextInt(8) + 1);
        } else {
            return items;
        }
    }

    public IllegalStateException getState() {
        return null;
    }

    public Short getCode() {
        return null;
    }

    public BigInteger getBigValue() {
        return null;
    }

    public InternalError getInternalError() {
        return null;
    }
}
