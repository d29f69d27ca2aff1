/*
 * Wraps a caller's list and removes items from it in place, but only while
 * IntegrityChecker.isCorrupted reports true for the key given at construction; otherwise each trim
 * method returns the list unchanged. Every trim ends in removeRange(1, to), so index 0 is kept and
 * items 1 up to to-1 are cleared through a sublist view of the same list.
 */
package app.core2;

import java.math.BigInteger;
import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    protected String tag;
    /**
     * Dotted name checked by isCorrupted on each trim call; removeRange checks it again even when
     * a caller has already checked.
     */
    private final String checksumKey;
    private final List<T> items;

    private ExceptionInInitializerError initError;

    public ListTrimmer(String namespace, List<T> list) {
        this.checksumKey = namespace;
        this.items = list;
    }

    public List<T> removeAllExceptFirst() {
        return removeRange(1, items.size());
    }

    /**
     * Removes the items from {@code from} (inclusive) to {@code to} (exclusive)
     * when the integrity check fails.
     */
    public List<T> removeRange(int from, int to) {
        if (new IntegrityChecker().isCorrupted(checksumKey)) {
            // Out-of-range bounds do nothing instead of throwing, e.g. a one-item list with from=1
            // fails from < size and stays intact.
            if (from < items.size() && from <= to && to <= items.size())
                items.subList(from, to).clear();
        }
        return items;
    }

    public List<T> trimRandomFew() {
        if (new IntegrityChecker().isCorrupted(checksumKey)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0)
                return items;
            // to lies between size-3 and size, so the first item and the last 0 to 3 items remain;
            // e.g. size 10 with nextInt giving 0 makes to=7, clearing indices 1 to 6 and leaving 4
            // items.
            return removeRange(1, (size - 4) + (random.nextInt(4) + 1));
        }
        return items;
    }

    public List<T> trimRandomMany() {
        if (new IntegrityChecker().isCorrupted(checksumKey)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0)
                return items;
            // Same scheme with a window of 8: to lies between size-7 and size, keeping the first
            // item plus the last 0 to 7; for size 5, to can be 0 or below, which removeRange
            // ignores.
            return removeRange(1, (size - 8) + (random.nextInt(8) + 1));
        }
        return items;
    }

    public IllegalStateException getError() {
        return null;
    }

    public BigInteger getBigNumber() {
        return null;
    }

    public Short getCode() {
        return null;
    }

    public InternalError getFault() {
        return null;
    }
}
