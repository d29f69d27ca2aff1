package com.tool.calculator.casio.fx991.es.plus.theme;

import java.util.List;
import java.util.Random;

public class RemoveElementDecompilerChecker<T> {
    private final String packageName;
    private final List<T> items;

    public RemoveElementDecompilerChecker(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }


    public List<T> trimRandomly() {
        if (new DecompileChecker().isDecompiled(packageName)) {
            Random random = new Random();
            int length = items.size();
            if (length > 0) {
                //make range random
                int a;
                int b;
                a = 1;
                // b lies in length-3..length, so clearing from index 1 keeps the first element and
                // zero to three trailing ones. Example: length 10 and nextInt 2 give b = 9,
                // leaving items 0 and 9.
                b = length - 4 + 1 + random.nextInt(4);
                return removeRange(a, b);
            } else {
                return items;
            }
        } else {
            return items;
        }
    }

    public List<T> removeRange(int fromIndex, int toIndex) {
        // The check runs again, so a direct call also changes nothing unless it returns true;
        // reversed or out-of-range bounds remove nothing.
        if (new DecompileChecker().isDecompiled(packageName)) {
            if (fromIndex < items.size()) {
                if (fromIndex <= toIndex && toIndex <= items.size()) {
                    items.subList(fromIndex, toIndex).clear();
                }
            }
        }
        return items;
    }
}
