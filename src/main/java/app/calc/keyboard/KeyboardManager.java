/*
 * Reads and stores the chosen keyboard layout as the KeyboardMode constant's name in the app's
 * default shared preferences.
 */
package app.calc.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.calc.keyboard.KeyboardSettings.KeyboardMode;

/**
 * Keeps the chosen keyboard (full or pocket) in the default shared preferences.
 */
public class KeyboardManager {
    private final SharedPreferences preferences;

    public KeyboardManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public KeyboardMode getMode() {
        String name = preferences.getString(KeyboardSettings.KEY_KEYBOARD_MODE,
                KeyboardMode.FULL_KEYBOARD.name());
        try {
            // A missing key defaults to FULL_KEYBOARD, and a stored name matching no constant
            // falls back to it instead of throwing.
            return KeyboardMode.valueOf(name);
        } catch (IllegalArgumentException e) {
            return KeyboardMode.FULL_KEYBOARD;
        }
    }

    public void setMode(KeyboardMode mode) {
        // apply writes to disk in the background, but the in-memory value changes at once, so
        // getMode sees the new mode right away.
        preferences.edit().putString(KeyboardSettings.KEY_KEYBOARD_MODE, mode.name()).apply();
    }
}
