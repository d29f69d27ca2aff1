package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.f_2;
import android.support.v7.preference.Preference;
import android.support.v7.preference.j;
import android.widget.Toast;

import app.settings.NumberFormatter;
import app.core2.ThemeHelper;

import com.soltavik.common.preference.PreferenceUtils;
import com.soltavik.common.purchase.DeviceUtils;
import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.font.FontActivity;
import com.tool.calculator.casio.fx991.es.plus.theme.ThemeActivity;

import java.io.ObjectOutputStream;
import java.nio.DoubleBuffer;

public class GeneralPreferenceFragment extends BasePreferenceFragment {
    public ObjectOutputStream stream;
    public CharSequence title;

    private NumberFormatter themeHelper;

    public static GeneralPreferenceFragment newInstance() {
        Bundle args = new Bundle();

        GeneralPreferenceFragment fragment = new GeneralPreferenceFragment();
        fragment.g(args);

        return fragment;
    }

    @Override
    protected void createPreferences() {
        themeHelper = new NumberFormatter(v());
        j.a(v(), R.xml.preferences_display, false);
        f(R.xml.preferences_display);

        //language
        Preference preference = a((CharSequence) b(R.string.key_pref_language));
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
        Preference helpTranslate = a((CharSequence) b(R.string.key_help_translate));
        if (helpTranslate != null) {
            helpTranslate.a(new Preference.c_2() {
                @Override
                public boolean a(Preference preference) {
                    openTranslationPage();
                    return false;
                }
            });
        }
        Preference changeTheme = a((CharSequence) b(R.string.key_pref_change_theme));
        if (changeTheme != null) {
            changeTheme.a(new Preference.c_2() {
                @Override
                public boolean a(Preference preference) {
                    f_2 activity = x();
                    Intent intent = new Intent(activity, ThemeActivity.class);
                    activity.startActivityForResult(intent, 1003);
                    return false;
                }
            });
            changeTheme.a(ThemeHelper.getSavedThemeName(v()));
        }

        Preference changeFont = a((CharSequence) b(R.string.key_pref_change_font));
        if (changeFont != null) {
            changeFont.a(new Preference.c_2() {
                @Override
                public boolean a(Preference preference) {
                    f_2 activity = x();
                    Intent intent = new Intent(activity, FontActivity.class);
                    activity.startActivityForResult(intent, 1004);
                    return false;
                }
            });
            changeFont.a(themeHelper.getSavedFontName());
        }

        Preference screenOrientation = a((CharSequence) b(R.string.pref_key_screen_orientation));
        PreferenceUtils.bindSummary(screenOrientation);

        Preference enableAds = a((CharSequence) b(R.string.key_pref_show_ads));
        if (enableAds != null) {
            if (DeviceUtils.isPremium(v())) {
                enableAds.b(false);
            } else {
                enableAds.b(true);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Preference showNavigationBar = a((CharSequence) b(R.string.pref_key_show_navigation_bar));
            if (showNavigationBar != null) {
                showNavigationBar.b(false);
            }
        }
    }

    private void openTranslationPage() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://translate.example/collaboration/project/100000"));
            a(intent);
        } catch (Exception e) {
            ToastUtils.showToast(x(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    private NumberFormatException getNumberFormatError() {
        return null;
    }
}
