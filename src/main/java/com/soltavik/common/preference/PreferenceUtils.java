package com.soltavik.common.preference;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

/**
 * Keeps a preference's summary showing its current value.
 */
public class PreferenceUtils {

    private static final Preference.OnPreferenceChangeListener SUMMARY_UPDATER =
            new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    updateSummary(preference, newValue);
                    return true;
                }
            };

    /** Shows the stored value as the summary now and whenever it changes. */
    public static void bindSummary(Preference preference) {
        if (preference == null) {
            return;
        }
        preference.setOnPreferenceChangeListener(SUMMARY_UPDATER);
        Object value = PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                .getAll().get(preference.getKey());
        updateSummary(preference, value == null ? "" : value);
    }

    /**
     * A list shows the entry of the value (its "%" doubled: a list's summary is a format
     * pattern), any other preference the value itself.
     */
    public static void updateSummary(Preference preference, Object value) {
        String text = String.valueOf(value);
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            int index = list.findIndexOfValue(text);
            preference.setSummary(index >= 0 ? list.getEntries()[index].toString().replace("%", "%%") : null);
        } else {
            preference.setSummary(text);
        }
    }
}
