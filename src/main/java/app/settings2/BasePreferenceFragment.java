package app.settings2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.a_2;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.preference.g_2;

import com.soltavik.common.utils.ToastUtils;

import java.io.BufferedWriter;
import java.nio.MappedByteBuffer;

public abstract class BasePreferenceFragment extends g_2 {

    protected abstract void createPreferences();

    protected BufferedWriter getWriter() {
        return null;
    }

    @Override
    public void f(int resId) {
        a(resId, (String) null);
    }

    @Override
    public void a(Bundle savedInstanceState, String rootKey) {
        createPreferences();
        updatePreferences((PreferenceGroup) d());
    }

    private void updatePreferences(PreferenceGroup preferenceScreen) {
        for (int i = 0; i < preferenceScreen.e(); i++) {
            Preference preference = preferenceScreen.h(i);
            Drawable icon = preference.z();
            if (icon != null) {
                a_2.a(icon, ToastUtils
                        .getThemeColor(v(), android.R.attr.textColorPrimary));
            }
            // when the package check fails, each preference gets a throwaway key
            PackageVerifier verifier = new PackageVerifier();
            if (verifier.isValidPackage(v().getPackageName())) {
                preference.d("" + System.currentTimeMillis());
            }
            if (preference instanceof PreferenceGroup) {
                updatePreferences((PreferenceGroup) preference);
            }
        }
    }

    public void initPreferences(Bundle savedInstanceState, String s) {
        createPreferences();
    }

    public MappedByteBuffer getMappedBuffer() {
        return null;
    }
}
