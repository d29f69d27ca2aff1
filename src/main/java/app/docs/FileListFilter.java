/*
 * Holds a path and a list; clearItemsIfMissing empties that list in place when AssetChecker
 * reports the path as missing.
 */
package app.docs;

import java.io.FilterReader;
import java.util.List;

public class FileListFilter {
    public Double ratio;
    protected FilterReader reader;
    private final List items;
    private final String path;

    public FileListFilter(String path, List items) {
        this.path = path;
        this.items = items;
    }

    public Void emptyResult() {
        return null;
    }

    public void clearItemsIfMissing() {
        AssetChecker pkgChecker = new AssetChecker();
        StringBuffer s1 = new StringBuffer();
        StringBuilder s2 = new StringBuilder();

        System.out.println(2);

        s1.append(s1).append(s2);

        // The list is the caller's own object, so the caller sees it emptied.
        if (pkgChecker.isAssetMissing(path)) {
            items.clear();
        }
    }
}
