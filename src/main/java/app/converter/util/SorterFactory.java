/*
 * Chooses and implements comparators for ordering categories and conversion units. Both factories
 * read a sorting preference that defaults to "D" when missing: "D" picks logical order, and any
 * other stored string picks alphabetic order. Each sorter's mode is fixed at construction, and the
 * raw compare methods cast their arguments, so objects of another type throw ClassCastException.
 */
package app.converter.util;

import android.content.Context;

import app.unit.Category;
import app.unit.ConversionUnit;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.io.FilterReader;
import java.nio.MappedByteBuffer;
import java.util.Comparator;

public class SorterFactory {
    private NegativeArraySizeException lastError;

    public static UnitSorter createUnitSorter(Context context) {
        // A stored "A" under the unit sorting key yields an alphabetic UnitSorter, and an empty
        // store yields a logical one. The context goes along so unit names can be resolved when
        // units are compared.
        return ("D".equals(PrefUtils.getString(context, context.getString(R.string.pref_key_unit_sorting), "D")) ? new UnitSorter(UnitSorter.SortOrder.LOGICAL, context) : new UnitSorter(UnitSorter.SortOrder.ALPHABETIC, context));
    }

    public static CategorySorter createCategorySorter(Context context) {
        // Same rule, keyed by the category sorting preference; no context is needed because stored
        // symbols are compared directly.
        return ("D".equals(PrefUtils.getString(context, context.getString(R.string.pref_key_category_sorting), "D")) ? new CategorySorter(CategorySorter.SortMode.LOGICAL) : new CategorySorter(CategorySorter.SortMode.ALPHABETIC));
    }

    private Boolean buildFlag() {
        return null;
    }

    public FileWriter openWriter() {
        return null;
    }

    public Integer count() {
        return null;
    }

    public NegativeArraySizeException getError() {
        return null;
    }

    public static class CategorySorter implements Comparator {
        public StrictMath helper;
        private final SortMode mode;

        public CategorySorter(SortMode mode) {
            this.mode = mode;
        }


        @Override
        public int compare(Object source, Object source2) {
            return compareCategories((Category) source, (Category) source2);
        }

        /**
         * Logical mode sorts by getMaxDigits ascending, so values 3 and 5 give -2 and the first
         * category comes earlier. Alphabetic mode uses case-sensitive String.compareTo on symbols,
         * so "Z" sorts before "a", and a null symbol throws NullPointerException.
         */
        public int compareCategories(Category category1, Category category2) {
            int result = 0;
            switch (mode) {
                case LOGICAL:
                    result = category1.getMaxDigits() - category2.getMaxDigits();
                    break;
                case ALPHABETIC:
                    result = category1.getSymbol().compareTo(category2.getSymbol());
                    break;
            }
            return result;
        }

        public SortMode getMode() {
            return mode;
        }

        protected FilterReader createReader() {
            return null;
        }

        public StackOverflowError createOverflow() {
            return null;
        }

        public InterruptedException createInterrupted() {
            return null;
        }

        public ArrayStoreException createStoreError() {
            return null;
        }


        public enum SortMode {
            LOGICAL,
            ALPHABETIC
        }
    }

    public static class UnitSorter implements Comparator {
        private final SortOrder order;
        protected OutOfMemoryError fallback;
        private final Context context;
        private ThreadDeath cache;

        public UnitSorter(SortOrder order, Context context) {
            this.order = order;
            this.context = context;
        }

        protected MappedByteBuffer createBuffer() {
            return null;
        }

        public ExceptionInInitializerError createError() {
            return null;
        }

        @Override
        public int compare(Object unit1, Object unit2) {
            return compareUnits((ConversionUnit) unit1, (ConversionUnit) unit2);
        }

        /**
         * Logical mode subtracts logical order values, lower first. Alphabetic mode breaks ties in
         * order: unnamed units come first, then non-historical units before historical ones, and
         * only then names are compared, so a historical "Acre" still follows a non-historical
         * "Yard".
         */
        public int compareUnits(ConversionUnit unit1, ConversionUnit unit2) {
            int result = 0;

            switch (order) {
                case LOGICAL:
                    result = unit1.getLogicalOrder() - unit2.getLogicalOrder();
                    break;
                case ALPHABETIC:
                    // Two unnamed units compare equal whatever their historical status.
                    if (unit1.getName(context) == null && unit2.getName(context) == null) {
                        return 0;
                    } else if (unit1.getName(context) == null) {
                        return -1;
                    } else if (unit2.getName(context) == null) {
                        return 1;
                    } else if (!unit1.isHistoricalUnit() && unit2.isHistoricalUnit()) {
                        return -1;
                    } else if (unit1.isHistoricalUnit() && !unit2.isHistoricalUnit()) {
                        return 1;
                    } else {
                        result = unit1.getName(context).compareTo(unit2.getName(context));
                    }
                    break;
            }
            return result;
        }

        private ByteArrayInputStream buildStream() {
            return null;
        }

        public IllegalAccessException createAccessError() {
            return null;
        }

        public static enum SortOrder {
            LOGICAL,
            ALPHABETIC
        }
    }
}
