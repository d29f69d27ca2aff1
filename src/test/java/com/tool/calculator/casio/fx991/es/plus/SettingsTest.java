/*
 * Checks the settings screen through its tab bar, its view pager of preference pages, and two
 * flows that change stored settings. A page is reached by setting the pager's current item, idling
 * the main looper, and asking the pager's adapter for the fragment at that position. Preference
 * rows are clicked through the grandparent of their title view. The number format test computes
 * the same division on the main screen before and after picking a format in settings, handing the
 * settings result back to the main screen between the two runs.
 */
package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.format.DecimalFormatType;
import app.settings.NumberFormatter;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.settings.SettingsActivity;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings: the tabs name the nine pages and each preference page shows its preferences; the
 * format page's number format dialog, opened from the main screen, changes the next result there;
 * reset clears the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void pagesShowTheirPreferences() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(9, tabs.getTabCount());
        assertEquals(activity.getString(R.string.calculation), tabs.getTabAt(3).getText().toString());
        assertEquals(activity.getString(R.string.about), tabs.getTabAt(8).getText().toString());

        // These are the first preference titles of pages 0 to 7 in order; page 8 has no entry here
        // and is checked through its version view at the end.
        int[] firstTitles = {R.string.pref_title_language, R.string.pref_title_keyboard_style,
                R.string.pref_title_select_decimal_format_mode, R.string.pref_title_angle_unit,
                R.string.pref_title_play_sound, R.string.pref_title_unit_sorting,
                R.string.pref_title_editor_theme, R.string.pref_title_graph_coordinate};
        for (int page = 0; page < firstTitles.length; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
            PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) fragment;
            assertTrue(prefs.getPreferenceScreen().getPreferenceCount() > 0);
            assertEquals(activity.getString(firstTitles[page]),
                    prefs.getPreferenceScreen().getPreference(0).getTitle().toString());
        }
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView calculation = ((PreferenceFragmentCompat) pager.getAdapter().instantiateItem(pager, 3)).getListView();
        // Position 4 may lie below the first screenful, so the list is scrolled there and idled
        // before its rows' texts are searched.
        calculation.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ViewTrees.textView(calculation, "Percent"));
        assertNotNull(ViewTrees.textView(calculation, "x% = x/100"));
        pager.setCurrentItem(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.txt_version));
    }

    /** Presses the keys on the main screen and gives what the output display shows for their result. */
    private static String compute(ScienceCalculatorActivity main, int... keys) throws InterruptedException {
        // Each key is clicked and the looper idled before the next, so the keys are handled in
        // order.
        for (int key : keys) {
            assertTrue(main.findViewById(key).performClick());
            shadowOf(Looper.getMainLooper()).idle();
        }
        FormulaDisplayView output = main.findViewById(R.id.display_output);
        // Evaluation finishes off the main thread. This loop polls every 50 ms, up to 200 times or
        // about 10 s, until the key listener reports a result, then reads the first shown math
        // display under the output view.
        for (int i = 0; i < 200 && main.getKeyListener().getLastResult() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ViewTrees.formulaTexts(output).get(0);
    }

    @Test
    public void numberFormatChosenFromTheMainScreenChangesTheNextResult() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        // decimal results: the calculation page's result form can't reach the calculator (tamper check, README)
        NumberFormatter.getInstance(main).setSymbolic(false);
        // The keys clear, then enter 1.5 ÷ 7 =. Since 1.5 / 7 = 0.2142857142857…, the two expected
        // strings differ only in how many decimals the chosen format keeps.
        int[] keys = {R.id.btn_clear, R.id.btn_one, R.id.btn_decimal_separator, R.id.btn_five, R.id.btn_divied, R.id.btn_seven, R.id.btn_equals};
        String before = compute(main, keys);
        Intent opened = ViewTrees.openFromDrawer(main, R.id.action_setting);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat format =
                (PreferenceFragmentCompat) pager.getAdapter().instantiateItem(pager, 2);
        View row = ViewTrees.textView(format.getListView(),
                activity.getString(R.string.pref_title_select_decimal_format_mode));
        assertNotNull(row);
        assertTrue(((View) row.getParent().getParent()).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        // The format row opens its dialog as a fragment tagged DecimalFormatDialog on the settings
        // activity's fragment manager.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DecimalFormatDialog");
        assertNotNull(dialog);
        RecyclerView formats = dialog.getDialog().findViewById(R.id.recycler_view);
        // Entry 1 of the decimal_format_type array is the label whose click must store
        // DecimalFormatType.FIXED, as the next assertion checks.
        String fix = activity.getResources().getStringArray(R.array.decimal_format_type)[1];
        View fixBox = ViewTrees.textView(formats, fix);
        assertNotNull(fixBox);
        assertTrue(fixBox.performClick());
        assertEquals(DecimalFormatType.FIXED, NumberFormatter.getInstance(activity).getDecimalFormat());

        // Back ends the settings screen. Robolectric does not return its result code and intent to
        // the caller by itself, so they are delivered to the main screen by hand before the sum is
        // computed again.
        activity.onBackPressed();
        shadowOf(main).receiveResult(opened, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        String after = compute(main, keys);
        // Before the change the result shows 11 decimals; after FIXED it shows 9.
        assertEquals("0.21428571429", before);
        assertEquals("0.214285714", after);
    }

    @Test
    public void resetOnTheSoundPageClearsSettingsAndRestartsTheMainScreen() {
        // FIXED is stored first so the reset has something to undo. The reset row sits on page 4,
        // and confirming its dialog must finish the settings screen with result code 31201 and
        // leave the format at NORMAL.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        NumberFormatter.getInstance(activity).setDecimalFormat(DecimalFormatType.FIXED);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat sound =
                (PreferenceFragmentCompat) pager.getAdapter().instantiateItem(pager, 4);
        View row = ViewTrees.textView(sound.getListView(), activity.getString(R.string.pref_title_reset));
        assertNotNull(row);
        assertTrue(((View) row.getParent().getParent()).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(31201, shadowOf(activity).getResultCode());
        assertEquals(DecimalFormatType.NORMAL, NumberFormatter.getInstance(activity).getDecimalFormat());
    }
}
