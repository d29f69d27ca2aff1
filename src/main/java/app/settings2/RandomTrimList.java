/*
 * Wraps a list. When PackageVerifier accepts the key, it removes elements from that list in place;
 * when the check fails, the list is left untouched. Every method returns the same backing list
 * object, so callers share the mutated state.
 */
package app.settings2;

import java.math.BigInteger;
import java.util.List;
import java.util.Random;

public class RandomTrimList<T> {
    private final List<T> items;
    private final String key;
    protected String label;
    private ExceptionInInitializerError errorState;

    public RandomTrimList(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    public List<T> getItems() {
        // Trace: with size 5, trimRange(1,5) removes indices 1 through 4 and keeps only the first
        // element. With size 0 or 1, the start < size check fails and nothing is removed.
        return trimRange(1, items.size());
    }

    /**
     * subList(start,end).clear() deletes indices start to end-1 from the backing list itself. The
     * bounds check skips the removal when end is less than start or past the size.
     */
    public List<T> trimRange(int start, int end) {
        final boolean validPackage = new PackageVerifier().isValidPackage(key);
        if (validPackage) {
            if (start < items.size() && start <= end && end <= items.size()) {
                List<T> dest = items.subList(start, end);
                dest.clear();
            }
        }
        return items;
    }

    public BigInteger getBigInteger() {
        return null;
    }

    public List<T> trimSmall() {
        final boolean validPackage = new PackageVerifier().isValidPackage(key);
        if (validPackage) {
            Random random = new Random();
            int count = items.size();
            if (count > 0) {
                // The end index is size-3+i, with i from 0 to 3. Indices 1 to end-1 are removed,
                // so the first element and the last 3-i elements remain. Example: size 10 with i=2
                // gives end 9, leaving elements 0 and 9. Size 2 with i=0 gives end -1, which fails
                // the bounds check.
                int i = random.nextInt(4);
                count -= 4;
                count += i;
                count += 1;
                return trimRange(1, count);
            }
        }
        return items;
    }

    public List<T> trimLarge() {
        final boolean validPackage = new PackageVerifier().isValidPackage(key);
        if (validPackage) {
            Random random = new Random();
            int count = items.size();
            if (count > 0) {
                // The end index is size-7+i, with i from 0 to 7, so the first element and the last
                // 7-i elements survive. Example: size 20 with i=3 gives end 16, keeping elements 0
                // and 16 to 19.
                int i = random.nextInt(8);
                count -= 8;
                count += i;
                count += 1;
                return trimRange(1, count);
            }
        }
        return items;
    }

    public Short getShort() {
        return null;
    }

    public IllegalStateException getState() {
        return null;
    }

    public InternalError getInternalError() {
        return null;
    }
}
