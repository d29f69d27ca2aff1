/*
 * Drives the unit converter through Robolectric the way a user would: activities are built with
 * setup() and the main looper is idled, keys are clicked by id, and values are read back from the
 * presenter. Evaluation finishes off the main thread, so each wait sleeps and idles the looper by
 * turns until the presenter has a result or the callback has an error. The converter is opened in
 * three ways: from a clicked category row, from an intent that carries category, source and target
 * codes, and from a history entry.
 */
package com.tool.calculator.casio.fx991.es.plus.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewTrees;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import app.converter.history.UnitConverterHistoryEntry;
import app.history2.HistoryEntry;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.task.EvalTask;
import app.unitconverter.display.UnitConverterPresenter;
import parser.token.NumberToken;

/** The unit converter as a user reaches it (drawer or MODE): categories, picker, keys, "=", history. */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterActivityTest {

    /**
     * setup() runs create, start and resume, and idling afterwards runs any posted work, so the
     * views are filled before the test touches them.
     */
    private static UnitConverterActivity start(Intent intent) {
        UnitConverterActivity activity = Robolectric.buildActivity(UnitConverterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The converter opened from the categories screen on a category, a source and a target unit. */
    private static UnitConverterActivity open(String category, String source, String target) {
        // The categories activity only serves as the Context of the intent, which carries the same
        // three extras that the category row's intent carries.
        Activity host = Robolectric.buildActivity(ConversionCategoriesActivity.class).setup().get();
        return start(new Intent(host, UnitConverterActivity.class)
                .putExtra("selectedCategoryCode", category)
                .putExtra("selectedSourceUnitCode", source)
                .putExtra("EXTRA_TARGET_UNIT_CODE", target));
    }

    /**
     * performClick returns false when the view has no click listener, so the assertion fails on
     * the first key that nothing handles.
     */
    private static void press(Activity activity, int... keys) {
        for (int key : keys) {
            assertTrue(activity.findViewById(key).performClick());
        }
    }

    /** Waits for the evaluation of "=" and gives the result's value. */
    private static BigDecimal result(UnitConverterPresenter presenter) throws InterruptedException {
        // The last result stays null until the evaluation ends. Each 20 ms sleep lets the worker
        // run, and each idle delivers the callbacks it posted. After 3000 rounds, about a minute,
        // the loop gives up and the null result fails the next line.
        for (int i = 0; i < 3000 && presenter.getLastResult() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the first term is read, and it must be a NumberToken; any other token makes the
        // cast fail.
        ExpressionList terms = presenter.getLastResult().getTerms();
        return ((NumberToken) terms.get(0)).toBigDecimal();
    }

    /** The clickable row that shows the text. */
    private static View row(View view, String text) {
        // Depth-first search for an exact text match. Row labels usually have no listener of their
        // own, so the search climbs parents until one has a click listener.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            return view;
        }
        // Children are searched in order and the first match wins.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * compareTo ignores scale where equals does not, so "3.218688" matches 3.2186880 and "1000"
     * matches 1000.00.
     */
    private static void assertValue(String expected, BigDecimal actual) {
        assertEquals(expected + " != " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void convertsLengthAndTemperatureChosenFromTheCategories() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        Intent opened = ViewTrees.openFromDrawer(main, R.id.action_unit_converter);
        assertEquals(ConversionCategoriesActivity.class.getName(), opened.getComponent().getClassName());
        // The MODE route must start the same component as the drawer item.
        assertEquals(opened.getComponent(), shadowOf(ViewTrees.startInMode("Unit converter")).getNextStartedActivity().getComponent());
        ConversionCategoriesActivity categories = Robolectric.buildActivity(ConversionCategoriesActivity.class, opened).setup().get();
        RecyclerView list = categories.findViewById(R.id.recycler_view);
        // An unlaid-out RecyclerView has no child rows. A measure with spec 0 (UNSPECIFIED) and a
        // 1000×4000 layout makes it bind enough rows for row() to find "Length".
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View length = row(list, "Length");
        assertTrue(length.performClick());
        // Clicking the row starts the converter with the category's default units; that intent is
        // read from the categories activity's shadow.
        UnitConverterActivity converter = start(shadowOf(categories).getNextStartedActivity());

        press(converter, R.id.btn_one, R.id.btn_equals);
        assertValue("1000", result(converter.getPresenter()));

        // 100 °C gives 100 × 9/5 + 32 = 212 °F.
        UnitConverterActivity temperature = start(new Intent(categories, UnitConverterActivity.class)
                .putExtra("selectedCategoryCode", "temperature")
                .putExtra("selectedSourceUnitCode", "celsius")
                .putExtra("EXTRA_TARGET_UNIT_CODE", "fahrenheit"));
        press(temperature, R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_equals);
        assertValue("212", result(temperature.getPresenter()));

        // No "=" is pressed here. Evaluation starts by hand with a callback, so the error thrown
        // for −300 °C, which is below −273.15, can be caught.
        press(temperature, R.id.btn_clear, R.id.btn_subtract, R.id.btn_three, R.id.btn_zero, R.id.btn_zero);
        // An anonymous class can only capture effectively final locals, so a one-slot array
        // carries the exception out.
        final Exception[] error = new Exception[1];
        temperature.getPresenter().startEvaluation(new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
            }

            @Override
            public void onError(Exception e) {
                error[0] = e;
            }
        });
        // Same polling as result(), ended by onError instead. If no error comes, getErrorMessage
        // gets null.
        for (int i = 0; i < 3000 && error[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Math ERROR: below absolute zero",
                temperature.getPresenter().getErrorDisplay().getErrorMessage(error[0]));
    }

    @Test
    public void convertsCurrencyWithTheShippedRates() throws Exception {
        // 100 USD giving 92 EUR pins the shipped rate at 0.92 per dollar.
        UnitConverterActivity converter = open("currency", "usd", "eur");
        press(converter, R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_equals);
        assertValue("92", result(converter.getPresenter()));
    }

    /** The list key: 2 miles in every other length unit. */
    @Test
    public void listsTheValueInEveryUnit() throws Exception {
        UnitConverterActivity converter = open("length", "mile", "kilometer");
        // The list key stands in for "=" and starts ConversionListActivity with 2 as the source
        // value.
        press(converter, R.id.btn_two, R.id.btn_conversion_list);
        Intent opened = shadowOf(converter).getNextStartedActivity();
        assertEquals(ConversionListActivity.class.getName(), opened.getComponent().getClassName());

        ConversionListActivity list = Robolectric.buildActivity(ConversionListActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list's adapter is set later, after work off the main thread, so the loop polls until
        // it appears.
        for (int i = 0; i < 3000 && rows.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The header names the source unit.
        assertEquals("Mile", ((TextView) list.findViewById(R.id.txt_name)).getText().toString());
        assertTrue(rows.getAdapter().getItemCount() > 0);
    }

    @Test
    public void reopensAConversionFromHistory() throws Exception {
        UnitConverterActivity converter = open("length", "mile", "kilometer");
        // 2 mi × 1.609344 km/mi = 3.218688 km.
        press(converter, R.id.btn_two, R.id.btn_equals);
        assertValue("3.218688", result(converter.getPresenter()));

        // The last entry of the list is taken as the conversion just made.
        List<HistoryEntry> history = converter.getPresenter().getHistory().getAll();
        UnitConverterHistoryEntry entry = (UnitConverterHistoryEntry) history.get(history.size() - 1);
        UnitConverterActivity.openFromHistory(converter, entry.getCategoryCode(), entry.getSourceValue(),
                entry.getSourceUnitCode(), entry.getTargetUnitCode());
        // openFromHistory starts the activity from the converter, so the intent is read from its
        // shadow.
        UnitConverterActivity reopened = start(shadowOf(converter).getNextStartedActivity());
        // No key is pressed on the reopened screen. result() therefore only passes if reopening
        // evaluates the stored value by itself.
        assertEquals("Mile", ((TextView) reopened.findViewById(R.id.select_unit_spinner)).getText().toString());
        assertValue("3.218688", result(reopened.getPresenter()));
    }
}
