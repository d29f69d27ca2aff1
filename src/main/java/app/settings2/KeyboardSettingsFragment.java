/*
 * Builds the keyboard settings screen. It first writes the XML defaults into shared preferences,
 * then binds summaries to the division-sign and keyboard-style preferences. For five
 * simple-keyboard button lists, bindListSummary turns the HTML entry labels into styled text. It
 * also keeps each list's summary showing the label of the selected entry.
 */
package app.settings2;

import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import app.text.HtmlFormatter;

import com.soltavik.common.preference.PreferenceUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FileWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;

public class KeyboardSettingsFragment extends BasePreferenceFragment {

    private StringWriter writer;
    private ClassLoader classLoader;
    protected UnsupportedEncodingException exception;
    private ArrayIndexOutOfBoundsException indexError;

    public static KeyboardSettingsFragment newInstance() {
        Bundle args = new Bundle();
        KeyboardSettingsFragment fragment = new KeyboardSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects a ListPreference. If the cast or the entry conversion throws, the inner catch prints
     * the stack trace. Anything thrown while creating or attaching the listener is swallowed and
     * the method returns.
     */
    private void bindListSummary(final Preference preference) {
        if (preference == null) return;
        try {
            Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference p, Object newValue) {
                    // Maps the stored value to its display label through the value index. Example:
                    // with entry values ["a","b"] and a stored "b", index is 1 and the summary
                    // becomes entries[1]. A value not in the list gives -1 and clears the summary
                    // to null.
                    String stringValue = newValue.toString();
                    ListPreference listPreference = (ListPreference) p;
                    int index = listPreference.findIndexOfValue(stringValue);
                    p.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
                    return true;
                }
            };
            preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);
            try {
                // The entries array is rewritten in place and set back. A null array throws at
                // entries.length, and the inner catch handles it.
                final CharSequence[] entries = ((ListPreference) preference).getEntries();
                for (int i = 0; i < entries.length; i++) {
                    //convert html string
                    entries[i] = HtmlFormatter.fromHtml(entries[i]);
                }
                ((ListPreference) preference).setEntries(entries);
                // The change listener fires only on later changes, so it is called directly once
                // with the stored value to set the initial summary. A missing key yields "", which
                // clears the summary unless "" is one of the entry values.
                sBindPreferenceSummaryToValueListener.onPreferenceChange(preference,
                        PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(), ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            return;
        }
    }

    public RoundingMode getRoundingMode() {
        return null;
    }

    @Override
    protected void createPreferences() {
        // With readAgain false, the XML defaults are applied only if they have not been applied
        // before, so values the user already stored are kept. Running this before the lookups
        // means the summaries read populated values.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preference_keyboard, false);
        addPreferencesFromResource(R.xml.preference_keyboard);

        PreferenceUtils.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_division_sign)));

        PreferenceUtils.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_keyboard_style)));

        bindListSummary(findPreference((CharSequence) getString(R.string.pref_key_simple_keyboard_fact_button)));
        bindListSummary(findPreference((CharSequence) getString(R.string.pref_key_simple_keyboard_mplus_button)));
        bindListSummary(findPreference((CharSequence) getString(R.string.pref_key_simple_keyboard_mminus_button)));
        bindListSummary(findPreference((CharSequence) getString(R.string.pref_key_simple_keyboard_mc_button)));
        bindListSummary(findPreference((CharSequence) getString(R.string.pref_key_simple_keyboard_mr_button)));
    }

    protected FileWriter createWriter() {
        return null;
    }
}
