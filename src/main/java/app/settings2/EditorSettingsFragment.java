/*
 * Builds the editor settings screen and binds summaries to the font-size and tab-size preferences.
 * It wires the change_theme entry so that a tap opens EditorThemeActivity. The same entry's
 * summary shows the current theme name, read from the editor settings singleton.
 */
package app.settings2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.common.preference.PreferenceUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.programming.EditorThemeActivity;

import java.io.CharConversionException;
import java.nio.InvalidMarkException;

public class EditorSettingsFragment extends BasePreferenceFragment {

    protected IllegalStateException stateException;
    public InvalidMarkException invalidMark;
    protected CharConversionException charException;
    public Character separator;

    public static EditorSettingsFragment newInstance() {
        Bundle args = new Bundle();
        EditorSettingsFragment fragment = new EditorSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ExceptionInInitializerError getError() {
        return null;
    }

    @Override
    protected void createPreferences() {
        // The resource must be loaded before the findPreference lookups below, or they return
        // null.
        addPreferencesFromResource(R.xml.preference_editor);
        PreferenceUtils.bindSummary(findPreference((CharSequence) getString(R.string.pref_font_size)));
        PreferenceUtils.bindSummary(findPreference((CharSequence) getString(R.string.pref_tab_size)));
        // Assumes preference_editor declares change_theme; if it does not, findPreference returns
        // null and this line throws a NullPointerException.
        findPreference((CharSequence) "change_theme").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                getActivity().startActivity(new Intent(getActivity(), EditorThemeActivity.class));
                // Returning true marks the click as handled, so no default click handling follows.
                return true;
            }
        });
        // The summary is set only here, from the theme name read at the moment this method runs.
        findPreference((CharSequence) "change_theme").setSummary(com.jecelyin.editor.v2.EditorSettings.getInstance(getContext()).getTheme().getName());
    }

    protected IllegalAccessError getAccessError() {
        return null;
    }

    protected StackTraceElement getStackTraceElement() {
        return null;
    }
}
