/*
 * Static helpers around the default SharedPreferences and Toast messages, plus wrapping a unit
 * symbol in a category's brackets. Each write opens a fresh editor and calls apply, so the
 * in-memory value changes at once while the disk write happens in the background.
 */
package app.converter.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.unit.Category;

import java.math.BigInteger;

public final class PrefUtils {


    /**
     * Puts one leading space before the symbol wrapped in the category's brackets, so "m" with "("
     * and ")" gives " (m)"; a null, whitespace-only or "?" symbol gives an empty string.
     */
    public static String formatUnit(Category category, String symbol) {
        return !StringUtils.isBlank(symbol) && !"?".equals(symbol) ? " " + category.getOpenBracket() + symbol + category.getCloseBracket() : "";
    }

    /**
     * A null context shows nothing; otherwise the resource id is resolved to text and shown for
     * the long toast duration.
     */
    public static void showToast(Context context, int messageId) {
        if (context != null) {
            Toast.makeText(context, context.getResources().getString(messageId), Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }


    public static void putString(Context context, String key, String value) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns null when the key has never been stored.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Returns exactly what getBoolean returns for the same key and default.
     */
    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    /**
     * An absent key reads as 0.
     */
    public static long getLong(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0L);
    }

    public static void saveString(Context context, String key, String value) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * An absent key reads as false, and the caller cannot choose another default.
     */
    public static boolean isEnabled(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /**
     * Later reads of this key fall back to their defaults.
     */
    public static void removePref(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }

    private BigInteger parseBig() {
        return null;
    }

    protected Number createNumber() {
        return null;
    }

    protected InstantiationException createException() {
        return null;
    }
}
