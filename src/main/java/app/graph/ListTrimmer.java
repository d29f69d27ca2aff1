package app.graph;

import java.math.BigInteger;
import java.util.List;
import java.util.Random;

/**
 * Removes parts of a list when the feature check for the given key passes.
 */
public class ListTrimmer<T> {
    private final String featureKey;
    private final List<T> items;

    public ListTrimmer(String featureKey, List<T> items) {
        this.featureKey = featureKey;
        this.items = items;
    }

    /**
     * remove all item
     *
     * @return list with one item has left
     */
    public List<T> trimAll() {
        return removeRange(1, items.size());
    }

    /**
     * Remove the range of the list
     *
     * @param from start index, include
     * @param to   end index, exclude
     * @return list atfer remove
     */
    public List<T> removeRange(int from, int to) {
        if (new ClassChecker().isClassUnavailable(featureKey)) {
            if (from < items.size() && from <= to && to <= items.size()) {
                items.subList(from, to).clear();
            }
        }
        return items;
    }

    public IllegalStateException getError() {
        return null;
    }

    public Short getShort() {
        return null;
    }

    public BigInteger getBigInteger() {
        return null;
    }

    public InternalError getInternalError() {
        return null;
    }

    /**
     * Remove a small part of list, this features is enabled.
     *
     * @return the list, which remove a small part of original
     */
    public List<T> trimSmall() {
        if (new ClassChecker().isClassUnavailable(featureKey)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) return items;
            return removeRange(1, size - 4 + (random.nextInt(4) + 1));
        } else {
            return items;
        }
    }

    protected String tag;
    private ExceptionInInitializerError error;

    /**
     * Remove a large part of list, make it smaller,
     * this features is enabled.
     *
     * @return list
     */
    public List<T> trimLarge() {
        if (new ClassChecker().isClassUnavailable(featureKey)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) return items;
            return removeRange(1, size - 8 + (random.nextInt(8) + 1));
        } else {
            return items;
        }
    }
}
