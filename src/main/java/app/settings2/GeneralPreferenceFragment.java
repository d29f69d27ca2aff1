/*
 * Builds the display settings page. It writes the display defaults, loads the display resource,
 * binds the language summary, and then wires the remaining preferences in
 * setupPreferenceListeners. Clicking help-translate opens an external web page, while the theme
 * and font entries start ThemeActivity and FontActivity for a result with request codes 1003 and
 * 1004. The ads toggle is visible only for non-premium users, and the navigation-bar option is
 * hidden below API 19.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.widget.Toast;

import app.settings.NumberFormatter;
import app.core2.ThemeHelper;

import com.soltavik.common.preference.PreferenceUtils;
import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.font.FontActivity;
import com.tool.calculator.casio.fx991.es.plus.theme.ThemeActivity;

import java.io.ObjectOutputStream;
import java.nio.DoubleBuffer;

public class GeneralPreferenceFragment extends BasePreferenceFragment {
    public ObjectOutputStream stream;
    public CharSequence title;

    /**
     * Despite its name this is a NumberFormatter. It is created in createPreferences and used only
     * to read the saved font name for the font summary.
     */
    private NumberFormatter themeHelper;

    public static GeneralPreferenceFragment newInstance() {
        Bundle args = new Bundle();

        GeneralPreferenceFragment fragment = new GeneralPreferenceFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void createPreferences() {
        // Must exist before setupPreferenceListeners runs, because that method reads the font name
        // from it.
        themeHelper = new NumberFormatter(getContext());
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_display, false);
        addPreferencesFromResource(R.xml.preferences_display);

        //language
        Preference preference = findPreference((CharSequence) getString(R.string.key_pref_language));
        PreferenceUtils.bindSummary(preference);

        setupPreferenceListeners();
    }

    public DoubleBuffer getDoubleBuffer() {
        return null;
    }

    private IndexOutOfBoundsException indexError;
    private Class type;

    public Exception getException() {
        return null;
    }

    private void setupPreferenceListeners() {
        // Optional preferences are null-checked because the display resource may not contain them.
        // The screen orientation preference, by contrast, is passed to bindSummary without a
        // check.
        Preference helpTranslate = findPreference((CharSequence) getString(R.string.key_help_translate));
        if (helpTranslate != null) {
            helpTranslate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openTranslationPage();
                    return false;
                }
            });
        }
        Preference changeTheme = findPreference((CharSequence) getString(R.string.key_pref_change_theme));
        if (changeTheme != null) {
            changeTheme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, ThemeActivity.class);
                    // startActivityForResult is called on the activity rather than the fragment,
                    // so the result for code 1003 is delivered to the activity's onActivityResult,
                    // not to this fragment. The same applies to code 1004 below.
                    activity.startActivityForResult(intent, 1003);
                    return false;
                }
            });
            // The summary is set once, when the page is built, and is not refreshed when the theme
            // screen returns.
            changeTheme.setSummary(ThemeHelper.getSavedThemeName(getContext()));
        }

        Preference changeFont = findPreference((CharSequence) getString(R.string.key_pref_change_font));
        if (changeFont != null) {
            changeFont.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, FontActivity.class);
                    activity.startActivityForResult(intent, 1004);
                    return false;
                }
            });
            // Also set once, using the font name from the NumberFormatter created in
            // createPreferences.
            changeFont.setSummary(themeHelper.getSavedFontName());
        }

        Preference screenOrientation = findPreference((CharSequence) getString(R.string.pref_key_screen_orientation));
        PreferenceUtils.bindSummary(screenOrientation);

        Preference enableAds = findPreference((CharSequence) getString(R.string.key_pref_show_ads));
        if (enableAds != null) {
            // Both branches set visibility explicitly, so a change in premium status shows up the
            // next time the page is built.
            if (DeviceUtils.isPremium(getContext())) {
                enableAds.setVisible(false);
            } else {
                enableAds.setVisible(true);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Preference showNavigationBar = findPreference((CharSequence) getString(R.string.pref_key_show_navigation_bar));
            if (showNavigationBar != null) {
                showNavigationBar.setVisible(false);
            }
        }
    }

    private void openTranslationPage() {
        // Any failure to start a viewer, such as no installed app handling the intent, is shown as
        // a long toast with the exception message instead of propagating.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://translate.example/collaboration/project/100000"));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    private NumberFormatException getNumberFormatError() {
        return null;
    }
}
