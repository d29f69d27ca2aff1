/*
 * Collects string constants whose values are key names, both for stored selections (favorites,
 * history, selected category and source unit codes, search query) and for the EXTRA_ values; its
 * two methods always return null.
 */
package app.unitpicker;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class PrefsKeys {
    public static final String FAVORITES = "favorites";
    public static final String HISTORY = "history";
    public static final String SELECTED_CATEGORY_CODE = "selectedCategoryCode";
    public static final String SELECTED_SOURCE_UNIT_CODE = "selectedSourceUnitCode";
    public static final String SEARCH_QUERY = "searchQuery";
    /**
     * These EXTRA_ values equal their own constant names, unlike the camelCase values above.
     */
    public static final String EXTRA_TARGET_UNIT_CODE = "EXTRA_TARGET_UNIT_CODE";
    public static final String EXTRA_ACTIVITY_CLASS_NAME = "EXTRA_ACTIVITY_CLASS_NAME";
    public static final String EXTRA_TOOL = "EXTRA_TOOL";
    public static final String EXTRA_INITIAL_VALUE = "EXTRA_INITIAL_VALUE";
    public Float floatValue;
    protected Process process;
    protected BufferedWriter writer;
    private FileWriter logWriter;

    protected Void getVoidValue() {
        return null;
    }

    public NoSuchFieldError getFieldError() {
        return null;
    }
}
