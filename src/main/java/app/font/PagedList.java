/*
 * Wraps a caller-owned list together with a name and trims the list in place, but only when
 * ReflectionProbe.isMissing reports that name missing. Otherwise each method leaves the list
 * unchanged, and every method returns the same list object it wraps.
 */
package app.font;

import java.math.BigInteger;
import java.util.List;
import java.util.Random;

public class PagedList<T> {
    private final String databaseName;
    private final List<T> items;
    protected String label;
    private ExceptionInInitializerError initError;

    public PagedList(String databaseName, List<T> items) {
        this.databaseName = databaseName;
        this.items = items;
    }

    /**
     * Under the probe condition, keeps only the first element.
     */
    public List<T> keepFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int from, int to) {
        ReflectionProbe probe = new ReflectionProbe();
        if (probe.isMissing(databaseName)) {
            // Bounds guard: from must be below the size and to must lie between from and the size.
            // For example, (4, 3) on three items is ignored instead of throwing.
            if (from < items.size() && from <= to && to <= items.size())
                items.subList(from, to).clear();
        }

        return items;
    }

    public List<T> trimRandomSmall() {
        ReflectionProbe probe = new ReflectionProbe();
        if (probe.isMissing(databaseName)) {
            Random r = new Random();
            int size = items.size();
            if (size <= 0)
                return items;

            int from = 1;
            // to falls in the range size-3 to size; with 10 items it is 7 to 10, so indices 1 up
            // to to-1 are removed and zero to three tail items stay.
            int to = size - 4 + (r.nextInt(4) + 1);
            return removeRange(from, to);
        } else {
            return items;
        }
    }

    public List<T> trimRandomLarge() {
        ReflectionProbe probe = new ReflectionProbe();
        if (probe.isMissing(databaseName)) {
            Random r = new Random();
            int size = items.size();
            if (size <= 0)
                return items;

            int from = 1;
            // to falls in the range size-7 to size, leaving zero to seven tail items after the
            // first; lists too short for a valid range pass through removeRange's guard untouched.
            int to = size - 8 + (r.nextInt(8) + 1);
            return removeRange(from, to);
        } else {
            return items;
        }

    }

    public IllegalStateException buildState() {
        return null;
    }

    public Short buildShort() {
        return null;
    }

    public BigInteger buildInteger() {
        return null;
    }

    public InternalError buildError() {
        return null;
    }
}
