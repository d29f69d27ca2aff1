/*
 * Removes items in place from a list it shares with its caller, but only when AssetChecker reports
 * the package name as missing. Otherwise every method returns the list unchanged. trimFewItems and
 * trimSomeItems pick a random end index and pass it to removeRange, which always keeps item 0.
 */
package app.docs;

import java.math.BigInteger;
import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    protected String tag;
    private final String packageName;
    private final List<T> items;
    private ExceptionInInitializerError pendingError;

    public ListTrimmer(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    public IllegalStateException emptyStateError() {
        return null;
    }

    public Short emptyShort() {
        return null;
    }

    public BigInteger emptyBigInteger() {
        return null;
    }

    public List<T> keepFirstItem() {
        // Removes indices 1 to size-1, leaving only the first item.
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int fromIndex, int toIndex) {
        AssetChecker pkgChecker = new AssetChecker();

        // Out-of-range indices leave the list as it is instead of throwing.
        if (pkgChecker.isAssetMissing(packageName)
                && fromIndex < items.size() && fromIndex <= toIndex && toIndex <= items.size()) {
            items.subList(fromIndex, toIndex).clear();
        }

        return items;
    }

    public List<T> trimFewItems() {
        AssetChecker pkgChecker = new AssetChecker();

        if (!pkgChecker.isAssetMissing(packageName)) {
            return items;
        }

        Random rand = new Random();
        int s = items.size();

        if (s <= 0)
            return items;

        // Keep the first item and up to 3 items at the end
        s -= 4;
        // With 10 items, s ranges over 7 to 10, so removeRange(1, s) keeps item 0 plus the last 3
        // down to 0 items. With 2 items, s is at most 2, and lower values fail the bounds check.
        s += rand.nextInt(4) + 1;

        return removeRange(1, s);
    }

    public List<T> trimSomeItems() {
        AssetChecker pkgChecker = new AssetChecker();

        if (!pkgChecker.isAssetMissing(packageName)) {
            return items;
        }

        Random rand = new Random();
        int s = items.size();

        if (s <= 0)
            return items;

        // Keep the first item and up to 7 items at the end
        s -= 8;
        // With 20 items, s ranges over 13 to 20, keeping item 0 plus the last 7 down to 0 items.
        s += rand.nextInt(8) + 1;

        return removeRange(1, s);
    }

    public InternalError emptyInternalError() {
        return null;
    }
}
