/*
 * Builds the unit catalog once per process behind a singleton and exposes three lists of it. load
 * takes categories from UnitCatalog and runs them through a fixed pipeline. The steps are
 * overrides, resource names, currency labels, an alphabetic copy into sortedUnits, locale and
 * preference filtering, removal of unavailable currencies, category sorting, group marking, a
 * snapshot into visibleUnits, and finally sorting the units inside each category. The snapshot
 * freezes only the category order; it holds the same Category objects, so the final unit sort
 * shows through it.
 */
package app.unitlist;

import android.content.Context;

import app.catalog.UnitCatalog;
import app.converter.util.PrefUtils;
import app.converter.util.SorterFactory;
import app.unit.Category;
import app.unit.ConversionUnit;
import app.unitpicker.UnitSettings;
import app.unitpicker.conversion.Conversions;
import app.units.base.FloatConverter;

import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class UnitManager {

    private static final String CURRENCY_CODE = "currency";
    private static UnitManager instance;
    private ArrayList<Category> units;
    private ArrayList<Category> visibleUnits;
    private ArrayList<Category> sortedUnits;
    public DoubleBuffer extraBuffer;
    protected ExceptionInInitializerError extraError;

    /**
     * Construction runs the whole load pipeline, so the first getInstance call does all catalog
     * work on the calling thread.
     */
    private UnitManager(Context ctx) {
        load(ctx);
    }

    public static synchronized UnitManager getInstance(Context ctx) {
        // Only the first caller's Context is used to load; later contexts are ignored until
        // resetInstance clears the instance.
        if (instance == null) instance = new UnitManager(ctx);
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }

    private void sortUnits(Context ctx, List<Category> units, SorterFactory.CategorySorter customSorter) {
        SorterFactory.CategorySorter sorter = customSorter != null
                ? customSorter
                : SorterFactory.createCategorySorter(ctx);
        Collections.sort(units, sorter);
    }

    private void sortUnitGroups(Context ctx, List<Category> groups, SorterFactory.UnitSorter customUnitSorter) {
        SorterFactory.UnitSorter sorter = customUnitSorter != null ? customUnitSorter : SorterFactory.createUnitSorter(ctx);
        for (Category category : groups) {
            Collections.sort(category.getUnits(), sorter);
            List<ConversionUnit> list = category.getUnits();
            // Each unit's sortIndex is rewritten to its new position, e.g. units sorted to [X, Y,
            // Z] get 0, 1 and 2; a later sort of the same units overwrites these values.
            for (int i = 0; i < list.size(); i++)
                list.get(i).setSortIndex(i);

        }
    }

    private void applyUnitRule(Category unit, ConversionUnit entry) {
        entry.setCategory(unit);
    }

    private void loadUnitNames(Context activity) {
        for (Category category : units) {
            category.setSymbol(activity.getResources().getString(category.getMaxLength()));
            category.setDescription(activity.getResources().getString(category.getScale()));
            for (ConversionUnit entry : category.getUnits())
                applyUnitRule(category, entry);

        }
    }

    private void applyOverrides(String packageName) {
        new OverrideApplier<>(packageName, units)
                .applyToCategories();
        for (Category category : units)
            new OverrideApplier<>(packageName, category.getUnits())
                    .applyToUnits();
    }

    private void hideRussianLengthUnits(Context ctx) {
        // When the default language is ru nothing is changed here, so settings written on an
        // earlier load under another language stay in place.
        if (!Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
            UnitSettings.disableUnit(ctx, "length", "russia_Dot");
            UnitSettings.disableUnit(ctx, "length", "russia_Line");
            UnitSettings.disableUnit(ctx, "length", "russia_Vershok");
            UnitSettings.disableUnit(ctx, "length", "russia_Span");
            UnitSettings.disableUnit(ctx, "length", "russia_Arshin");
            UnitSettings.disableUnit(ctx, "length", "russia_Sazhen");
            UnitSettings.disableUnit(ctx, "length", "russia_MakhovayaSazhen");
            UnitSettings.disableUnit(ctx, "length", "russia_KosayaSazhen");
            UnitSettings.disableUnit(ctx, "length", "russia_MezhevayaVerst");
            UnitSettings.disableUnit(ctx, "length", "russia_Verst");
        }

    }

    private void refreshCurrencyUnits() {
        uppercaseCurrencyCodes();
    }

    private void removeUnsupportedUnits(Context ctx) {
        for (Iterator<Category> uit = units.iterator(); uit.hasNext(); ) {
            Category unit;
            // Explicit iterators allow removal while looping; a unit is dropped when its stored
            // boolean is false, a missing key counts as true, and a category left with no units is
            // dropped too.
            for (Iterator<ConversionUnit> cit = (unit = uit.next()).getUnits().iterator(); cit.hasNext(); )
                if (!PrefUtils.getBoolean2(ctx, UnitSettings.unitKey(cit.next()), true))
                    cit.remove();
            if (!unit.hasUnits())
                uit.remove();
        }
    }

    private void copyUnits() {
        visibleUnits = new ArrayList<>(units);
    }

    private void removeUnavailableCurrencies(Context ctx) {
        Category cur = getUnitByCode(CURRENCY_CODE);
        Set<String> available = Conversions.getAvailableCurrencyCodes(ctx);
        // A currency unit is kept only if its converter label is in the available set by exact
        // string match; the labels were uppercased earlier in load.
        if (cur != null)
            for (Iterator<ConversionUnit> it = cur.getUnits().iterator(); it.hasNext(); )
                if (!available.contains(((FloatConverter) it.next().getConverter()).getLabel()))
                    it.remove();

    }

    private void uppercaseCurrencyCodes() {
        Category cur = getUnitByCode(CURRENCY_CODE);
        // Locale.US makes the uppercasing independent of the device locale; each currency unit's
        // converter must be a FloatConverter or the cast throws.
        if (cur != null)
            for (ConversionUnit entry : cur.getUnits())
                ((FloatConverter) entry.getConverter()).setLabel(entry.getCode().toUpperCase(Locale.US));

    }

    private void buildSortedLists(Context ctx) {
        sortedUnits = new ArrayList<>();
        for (Category unit : units)
            sortedUnits.add(unit.copy());
        // Explicit alphabetic sorters make sortedUnits alphabetic whatever sort the user
        // configured; this list is built before any unit or category is removed.
        sortUnits(ctx, sortedUnits, new SorterFactory.CategorySorter(SorterFactory.CategorySorter.SortMode.ALPHABETIC));
        sortUnitGroups(ctx, sortedUnits, new SorterFactory.UnitSorter(SorterFactory.UnitSorter.SortOrder.ALPHABETIC, ctx));
    }

    // in logical order, the first category of each group is flagged as a group start
    private void markGroupStarts(Context ctx) {
        Category prev;
        // Group starts are flagged only when the configured category sort is LOGICAL; otherwise
        // every flag is left false.
        boolean groupHeaders = SorterFactory.createCategorySorter(ctx).getMode() == SorterFactory.CategorySorter.SortMode.LOGICAL;
        prev = null;
        for (Iterator<Category> it = units.iterator(); it.hasNext(); ) {
            Category u = it.next();
            u.setEnabled(false);
            if (groupHeaders) {
                // Relies on sortByLogical having run so that equal getScale values sit together;
                // e.g. values [5, 5, 7] flag only the first and third category.
                if (prev == null || prev.getScale() != u.getScale())
                    u.setEnabled(true);
                prev = u;
            }
        }

    }

    private void sortByLogical(Context ctx) {
        sortUnits(ctx, units, null);
    }

    private void sortByName(Context ctx) {
        sortUnitGroups(ctx, units, null);
    }

    /**
     * Linear search by exact code that returns null when nothing matches, including for a null
     * code.
     */
    public Category getUnitByCode(String code) {
        for (Category category : units)
            if (category.getCode().equals(code))
                return category;
        return null;
    }

    public Category getSortedUnitByCode(String code) {
        for (Category unit : sortedUnits)
            if (unit.getCode().equals(code))
                return unit;
        return null;
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter the manager's state.
     */
    public List<Category> getUnits() {
        return units;
    }


    public void load(Context ctxt) {
        units = UnitCatalog.getCategories();
        applyOverrides(ctxt.getPackageName());
        loadUnitNames(ctxt);
        refreshCurrencyUnits();
        buildSortedLists(ctxt);
        hideRussianLengthUnits(ctxt);
        removeUnsupportedUnits(ctxt);
        removeUnavailableCurrencies(ctxt);
        sortByLogical(ctxt);
        markGroupStarts(ctxt);
        copyUnits();
        sortByName(ctxt);
    }

    public List<Category> getSortedUnits() {
        return sortedUnits;
    }

    List<Category> getVisibleUnits() {
        return visibleUnits;
    }


}
