/*
 * Runs the number-format settings page. It writes the format defaults, loads the format resource,
 * binds summaries for the separator and precision preferences, and keeps the separator choices
 * consistent with each other. updateSeparatorOptions rebuilds the allowed thousand and thousandth
 * separator lists from the chosen decimal separator and writes a sample number into an example
 * preference. The fragment registers itself as a shared-preference listener in createPreferences
 * and unregisters in onDestroy, so any change to one of the three separator keys reruns that
 * update while the fragment is alive.
 */
package app.settings2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.view.View;

import parser.token.NumberToken;
import app.format.dialog.DecimalFormatDialog;
import app.settings.NumberFormatter;
import com.soltavik.common.preference.PreferenceUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.OutputStreamWriter;

public class FormatPreferenceFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created in createPreferences before updateSeparatorOptions first runs, because that method
     * reads the current separators from it to build the example.
     */
    private NumberFormatter formatter;

    public static FormatPreferenceFragment newInstance() {
        Bundle args = new Bundle();

        FormatPreferenceFragment fragment = new FormatPreferenceFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in createPreferences, so that separator changes stop calling
        // this fragment once it is destroyed.
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(FormatPreferenceFragment.this);
        super.onDestroy();
    }

    @Override
    protected void createPreferences() {
        // With readAgain false, the XML defaults are written into shared preferences only on the
        // first run. This happens before the screen is built, so the separator values read below
        // come from stored settings.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_format, false);
        addPreferencesFromResource(R.xml.preferences_format);

        formatter = new NumberFormatter(getContext());

        ListPreference decimalPreference = (ListPreference) findPreference((CharSequence) getString(R.string.key_pref_decimal_separator));
        ListPreference thousandPreference = (ListPreference) findPreference((CharSequence) getString(R.string.key_pref_thousand_separator));
        // Runs before the two bindSummary calls, so the summaries are bound to the already
        // adjusted entry lists.
        updateSeparatorOptions();
        PreferenceUtils.bindSummary(decimalPreference);
        PreferenceUtils.bindSummary(thousandPreference);

        Preference maxFractionDigitsPreference = findPreference((CharSequence) getString(R.string.key_precision_fix_mode));
        PreferenceUtils.bindSummary(maxFractionDigitsPreference);

        Preference decimalDigitPref = findPreference((CharSequence) getString(R.string.key_precision_science_mode));
        PreferenceUtils.bindSummary(decimalDigitPref);

        Preference engineeringPref = findPreference((CharSequence) getString(R.string.key_precision_eng_mode));
        PreferenceUtils.bindSummary(engineeringPref);

        // Registered after the initial update, so that setValue calls made during that first
        // update do not reenter through the listener.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
        Preference changeDecimalMode = findPreference((CharSequence) getString(R.string.pref_key_select_decimal_format_mode));
        changeDecimalMode.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The dialog previews formatting on a fixed sample number. Returning false reports
                // the click as not consumed.
                DecimalFormatDialog.newInstance(new NumberToken(Double.valueOf(1231.1234567891124))).showWithTag(getActivity(), (View) null);
                return false;
            }
        });

    }

    /**
     * Rebuilds the entry lists of the thousand and thousandth preferences from the decimal
     * preference's value, remaps a stored value that the new list no longer contains, then rebinds
     * summaries and refreshes the example text.
     */
    private void updateSeparatorOptions() {
        String[] decimalSeparator;
        String[] decimalSeparatorValue;
        String[] thousandSeparator;
        String[] thousandSeparatorValue;


        ListPreference decimalPref = (ListPreference) findPreference((CharSequence) getString(R.string.key_pref_decimal_separator));
        ListPreference thousandPref = (ListPreference) findPreference((CharSequence) getString(R.string.key_pref_thousand_separator));
        ListPreference thousandthPref = (ListPreference) findPreference((CharSequence) getString(R.string.key_pref_thousandth_separator));

        String selected_decimal_separator = decimalPref.getValue();

        // A null or "0" decimal value selects the list with values 0, 2, 3, 4. For example, if the
        // stored thousand value is "1", it is rewritten to "2". Any other decimal value selects
        // values 0, 1, 3, 4, and a stored "2" becomes "1".
        if (selected_decimal_separator == null || selected_decimal_separator.equals("0")) {
            // the point option is not offered here
            decimalSeparator = new String[]{
                    getString(R.string.thousand_sep_none),
                    getString(R.string.thousand_sep_comma),
                    getString(R.string.thousand_sep_space),
                    getString(R.string.thousand_sep_apostrophe)};
            decimalSeparatorValue = new String[]{"0", "2", "3", "4"};

            thousandPref.setEntries(decimalSeparator);
            thousandPref.setEntryValues(decimalSeparatorValue);
            // a previously chosen point separator becomes a comma
            if (thousandPref.getValue().equals("1")) {
                thousandPref.setValue("2");
            }

            thousandthPref.setEntries(decimalSeparator);
            thousandthPref.setEntryValues(decimalSeparatorValue);
            // The thousandth preference gets the same list and the same remap, applied
            // independently of the thousand preference.
            if (thousandthPref.getValue().equals("1")) {
                thousandthPref.setValue("2");
            }
        } else {
            thousandSeparator = new String[]{
                    getString(R.string.thousand_sep_none),
                    getString(R.string.thousand_sep_point),
                    getString(R.string.thousand_sep_space),
                    getString(R.string.thousand_sep_apostrophe)};

            thousandSeparatorValue = new String[]{"0", "1", "3", "4"};

            thousandPref.setEntries(thousandSeparator);
            thousandPref.setEntryValues(thousandSeparatorValue);
            // "2" is not in this list, so it is moved to "1". Without the remap the ListPreference
            // would hold a value that has no matching entry.
            if (thousandPref.getValue().equals("2")) {
                thousandPref.setValue("1");
            }

            thousandthPref.setEntries(thousandSeparator);
            thousandthPref.setEntryValues(thousandSeparatorValue);
            if (thousandthPref.getValue().equals("2")) {
                thousandthPref.setValue("1");
            }
        }
        PreferenceUtils.bindSummary(thousandPref);
        PreferenceUtils.bindSummary(thousandthPref);


        // The example is built from the formatter rather than from the preference values just
        // written, so it shows whatever NumberFormatter reports at this moment.
        Character groupSep = formatter.getGroupSeparator();
        String groupExample = "";
        if (groupSep != null) {
            // For example, with group ',', decimal '.' and thousandth ' ', the summary reads
            // 123,456,789.123 456 789. A null separator on either side leaves those digits
            // ungrouped.
            groupExample += ("123" + groupSep + "456" + groupSep + "789");

        } else {
            groupExample += ("123456789");
        }
        groupExample += (formatter.getDecimalSeparator());
        Character thousandsSep = formatter.getThousandsSeparator();
        if (thousandsSep != null) {
            groupExample += ("123" + thousandsSep + "456" + thousandsSep + "789");
        } else {
            groupExample += ("123456789");
        }
        Preference formatExample = findPreference((CharSequence) getString(R.string.pref_key_number_format_example));
        // The example preference is null-checked because the resource may not declare it, unlike
        // the separator preferences above.
        if (formatExample != null) {
            formatExample.setSummary(groupExample);
        }
    }

    protected OutputStreamWriter getOutputWriter() {
        return null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the three separator keys trigger a rebuild. A setValue made inside
        // updateSeparatorOptions also lands here and reruns it once. That second pass finds
        // nothing left to remap, so no further change is written and the cycle ends.
        if (key.equals(getString(R.string.key_pref_decimal_separator)) || key.equals(getString(R.string.key_pref_thousand_separator)) || key.equals(getString(R.string.key_pref_thousandth_separator))) {
            updateSeparatorOptions();
        }
    }
}
