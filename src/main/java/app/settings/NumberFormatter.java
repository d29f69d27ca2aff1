package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import app.font.FontLoader;
import app.format.DecimalFormatType;
import math.config.AngleUnit;
import math.config.OutputFormat;

/**
 * The app's settings, kept in the default shared preferences. Keys are the preference keys of
 * the settings screens.
 */
public class NumberFormatter implements Settings, Element2, SettingsBase {
    public static final String KEY_ANGLE_UNIT = "pref_key_angle_unit";
    public static final String KEY_SYMBOLIC = "pref_key_symbolic";
    public static final String KEY_DECIMAL_FORMAT = "pref_key_decimal_format";
    public static final String KEY_PRECISION = "pref_key_precision_";
    public static final String KEY_TEXT_SIZE = "pref_key_text_size";
    public static final String KEY_SHOW_STATUS_BAR = "key_show_status_bar";
    public static final String KEY_SHOW_NAVIGATION_BAR = "key_show_navigation_bar";
    public static final String KEY_KEEP_SCREEN_ON = "key_keep_screen_on";
    public static final String KEY_PLAY_SOUND = "key_play_sound";
    public static final String KEY_SOUND_PATH = "key_sound_path";
    public static final String KEY_SHOW_SHORTCUT = "pref_key_show_shortcut";
    public static final String KEY_PERCENT_TYPE = "pref_key_percent_type";
    public static final String KEY_DECIMAL_SEPARATOR = "pref_key_decimal_separator";
    public static final String KEY_THOUSANDS_SEPARATOR = "pref_key_thousands_separator";
    public static final String KEY_GROUP_SEPARATOR = "pref_key_group_separator";
    public static final String KEY_FONT = "pref_key_font";
    public static final String KEY_COMPLEX_OUTPUT = "pref_key_complex_output";
    public static final String KEY_OUTPUT_FORMAT = "pref_key_output_format";
    public static final String KEY_RADIX_MODE = "pref_key_radix_mode";

    private static final int DEFAULT_TEXT_SIZE = 30;
    private static final String DEFAULT_SOUND = "sound/click.mp3";
    private static final String SHUTTER_SOUND = "sound/shutter.mp3";

    private static NumberFormatter instance;

    private final Context context;
    private final SharedPreferences prefs;

    public NumberFormatter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public static synchronized NumberFormatter getInstance(Context context) {
        if (instance == null) {
            instance = new NumberFormatter(context);
        }
        return instance;
    }

    /** Sets up the shared instance when the app starts; readAgain drops the one already made. */
    public static synchronized void init(Context context, boolean readAgain) {
        if (readAgain) {
            instance = null;
        }
        getInstance(context);
    }

    public static NumberFormatter load(Context context) {
        return getInstance(context);
    }

    public static NumberFormatter create(Context context) {
        return getInstance(context);
    }

    public static Settings getSettings(Context context) {
        return getInstance(context);
    }

    public static Settings loadSettings(Context context) {
        return getInstance(context);
    }

    /** Drops every stored setting; with notify the shared instance reads them again. */
    public static void resetDefaults(Context context, boolean notify) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        if (notify) {
            init(context, true);
        }
    }

    /** A number as plain text: whole numbers without a fraction part. */
    public static String format(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** The value stored under the key that the string resource names. */
    public String getString(int keyRes, String defaultValue) {
        return prefs.getString(context.getString(keyRes), defaultValue);
    }

    public String getString(Integer keyRes, String defaultValue) {
        return getString(keyRes.intValue(), defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean isShowStatusBar() {
        return prefs.getBoolean(KEY_SHOW_STATUS_BAR, true);
    }

    public boolean isShowNavigationBar() {
        return prefs.getBoolean(KEY_SHOW_NAVIGATION_BAR, true);
    }

    public boolean isKeepScreenOn() {
        return prefs.getBoolean(KEY_KEEP_SCREEN_ON, false);
    }

    public boolean isSoundOn() {
        return prefs.getBoolean(KEY_PLAY_SOUND, false);
    }

    public boolean isSoundEnabled() {
        return isSoundOn();
    }

    public String getSoundAssetName() {
        return prefs.getString(KEY_SOUND_PATH, DEFAULT_SOUND);
    }

    public String getShutterSoundPath() {
        return SHUTTER_SOUND;
    }

    public boolean isShortcutVisible() {
        return prefs.getBoolean(KEY_SHOW_SHORTCUT, true);
    }

    public int getTextSize() {
        return prefs.getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    /** The display keeps earlier entries as a list (read by ComputeDisplayFragment). */
    public boolean isListDisplayEnabled() {
        return prefs.getBoolean("pref_key_list_display", false);
    }

    /** The display starts empty instead of with the last input and result. */
    public boolean isRestoreDisabled() {
        return prefs.getBoolean("pref_key_disable_restore", false);
    }

    /** The TABLE mode asks for g(x) after f(x) (read by TableFragment). */
    public boolean isGxEnabled() {
        return prefs.getBoolean("pref_key_table_gx", false);
    }

    public void setTextSize(int size) {
        prefs.edit().putInt(KEY_TEXT_SIZE, size).apply();
    }

    @Override
    public boolean isSymbolic() {
        return prefs.getBoolean(KEY_SYMBOLIC, true);
    }

    /** Exact results are the fraction form of a solver's results. */
    @Override
    public boolean isFractionMode() {
        return isSymbolic();
    }

    @Override
    public void setFractionMode(boolean fractionMode) {
        setSymbolic(fractionMode);
    }

    public void setSymbolic(boolean symbolic) {
        prefs.edit().putBoolean(KEY_SYMBOLIC, symbolic).apply();
    }

    @Override
    public AngleUnit getAngleUnit() {
        return enumValue(AngleUnit.class, prefs.getString(KEY_ANGLE_UNIT, null), AngleUnit.DEGREE);
    }

    public AngleUnit getAngleMode() {
        return getAngleUnit();
    }

    public void setAngleUnit(AngleUnit unit) {
        prefs.edit().putString(KEY_ANGLE_UNIT, unit.name()).apply();
    }

    public DecimalFormatType getDecimalFormat() {
        return enumValue(DecimalFormatType.class, prefs.getString(KEY_DECIMAL_FORMAT, null), DecimalFormatType.NORMAL);
    }

    public DecimalFormatType getFormatMode() {
        return getDecimalFormat();
    }

    public void setDecimalFormat(DecimalFormatType type) {
        prefs.edit().putString(KEY_DECIMAL_FORMAT, type.name()).apply();
    }

    /** Digits shown in the given format (the settings screen stores them as text). */
    public int getPrecision(DecimalFormatType type) {
        Object value = prefs.getAll().get(KEY_PRECISION + type.name());
        if (value instanceof Integer) {
            return (Integer) value;
        }
        try {
            return value == null ? 9 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return 9;
        }
    }

    public void setPrecision(DecimalFormatType type, int digits) {
        prefs.edit().putString(KEY_PRECISION + type.name(), String.valueOf(digits)).apply();
    }

    /** The number format results are shown in (Element2). */
    @Override
    public DecimalFormatType getSettings() {
        return getDecimalFormat();
    }

    @Override
    public int getEngDigits() {
        return getPrecision(DecimalFormatType.ENG);
    }

    @Override
    public int getFixedDigits() {
        return getPrecision(DecimalFormatType.FIXED);
    }

    @Override
    public int getSciDigits() {
        return getPrecision(DecimalFormatType.SCI);
    }

    public String getPercentType() {
        return prefs.getString(KEY_PERCENT_TYPE, "default");
    }

    /** The settings page's decimal separator list: 0 point, 1 comma. */
    /** The decimal separator: code "1" is a comma, any other a point. */
    public char getDecimalSeparator() {
        return "1".equals(prefs.getString(KEY_DECIMAL_SEPARATOR, "0")) ? ',' : '.';
    }

    /** The separator of digit groups before the point, or null for none. */
    public Character getGroupSeparator() {
        return separator(prefs.getString(KEY_GROUP_SEPARATOR, "0"));
    }

    /** The separator of digit groups after the point, or null for none. */
    public Character getThousandsSeparator() {
        return separator(prefs.getString(KEY_THOUSANDS_SEPARATOR, "0"));
    }

    public String getSavedFontName() {
        return prefs.getString(KEY_FONT, null);
    }

    public void setFont(String fontName) {
        prefs.edit().putString(KEY_FONT, fontName).apply();
    }

    /** The chosen font (from the assets' font folders or downloaded), or the default one. */
    public Typeface getTypeface() {
        String name = getSavedFontName();
        if (name != null && !name.isEmpty()) {
            return FontLoader.loadTypeface(context, name);
        }
        return Typeface.DEFAULT;
    }

    @Override
    public int getRadixMode() {
        return prefs.getInt(KEY_RADIX_MODE, 10);
    }

    @Override
    public OutputFormat getComplexOutput() {
        return enumValue(OutputFormat.class, prefs.getString(KEY_COMPLEX_OUTPUT, null), OutputFormat.COMPLEX);
    }

    @Override
    public OutputFormat getOutputFormat() {
        return enumValue(OutputFormat.class, prefs.getString(KEY_OUTPUT_FORMAT, null), OutputFormat.NORMAL);
    }

    @Override
    public boolean isExpandPolynomial() {
        return false;
    }

    @Override
    public boolean isShowIntermediate() {
        return false;
    }

    /** Decimal results are approximated; symbolic ones are kept exact. */
    @Override
    public boolean isApproximateResult() {
        return !isSymbolic();
    }

    @Override
    public Set<String> getVariablesToKeep() {
        return Collections.emptySet();
    }

    @Override
    public boolean isStrictMode() {
        return false;
    }

    @Override
    public app.graph.builder.GraphOptions getGraphOptions() {
        return new app.graph.builder.DefaultGraphOptions();
    }

    /** The settings page's digit group lists: 0 none, 1 point, 2 comma, 3 space, 4 apostrophe. */
    private static Character separator(String code) {
        switch (code == null ? "0" : code) {
            case "1":
                return '.';
            case "2":
                return ',';
            case "3":
                return ' ';
            case "4":
                return '\'';
            default:
                return null;
        }
    }

    private static <E extends Enum<E>> E enumValue(Class<E> type, String name, E defaultValue) {
        if (name == null) {
            return defaultValue;
        }
        try {
            return Enum.valueOf(type, name.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /** The symbol the division key shows: "/" or, by default, "÷". */
    public String getDivisionSymbol() {
        return prefs.getString("pref_key_division_sign", "÷");
    }

    /** The AC key of the full keyboard shows "clear all" as its second label. */
    public boolean isClearAllEnabled() {
        return prefs.getBoolean("pref_key_clear_all", false);
    }
}
