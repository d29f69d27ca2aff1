package app.unitlist;

import java.util.List;

/**
 * Applies the overrides shipped for a package to the categories or units of the converter.
 * No override data ships with this app, so the lists stay as the catalog builds them.
 */
class OverrideApplier<T> {

    private final String packageName;
    private final List<T> items;

    OverrideApplier(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    List<T> applyToCategories() {
        return items;
    }

    List<T> applyToUnits() {
        return items;
    }
}
