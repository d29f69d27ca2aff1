/*
 * Stand-in for com.jecelyin.editor.v2.EditorSettings (the settings of an outside text editor
 * library), which no registry serves. Keeps the chosen editor theme in the app's default shared
 * preferences and gives it back as a theme of the program editor.
 */
package com.jecelyin.editor.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soltavik.ide.editor.theme.model.EditorTheme;

public class EditorSettings {
    private static final String KEY_THEME = "pref_editor_theme";
    private final SharedPreferences preferences;

    private EditorSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** The settings over the context's preferences, which hold them, so nothing is cached here. */
    public static EditorSettings getInstance(Context context) {
        return new EditorSettings(context);
    }

    public void setTheme(String name) {
        preferences.edit().putString(KEY_THEME, name).apply();
    }

    public EditorTheme getTheme() {
        return EditorTheme.find(preferences.getString(KEY_THEME, null));
    }

    /** The text size in sp, from the editor settings' font size list. */
    public float getFontSize() {
        try {
            return Float.parseFloat(preferences.getString("pref_font_size", "14"));
        } catch (NumberFormatException e) {
            return 14;
        }
    }
}
