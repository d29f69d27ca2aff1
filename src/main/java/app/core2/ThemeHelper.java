/*
 * Static theme registry for the app. loadThemes builds one shared list from the ThemeStyle values
 * once per process, with the style named by the default_theme resource moved or inserted at index
 * 0. The chosen theme is stored as its label, encrypted with StringUtils under a fixed preference
 * key, and read back to resolve a style id; non-premium users are limited to the first
 * FREE_THEME_COUNT entries. Each public method that reads the list calls loadThemes first, since
 * the static field starts null.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.StringUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;

/**
 * class for select themes
 */
public class ThemeHelper {


    /**
     * Serves both as the preference entry name and as the encryption key; changing it leaves
     * earlier saved names unfound, so the default theme is used again.
     */
    private static final String prefKey = "zzaazzzasdasdasdasdasd";

    /**
     * Indices below this are open to every user; getStyleIdByName stops at this index for
     * non-premium users and isProIndex marks every index from here on.
     */
    public static final int FREE_THEME_COUNT = 3;
    private static final String PREFS_NAME = "ThemeHelper";

    /**
     * Built once by loadThemes and then shared: getThemes returns this same list, and ListTrimmer
     * in ThemePagerAdapter removes items from it in place, which every later lookup then sees.
     */
    private static ArrayList<ThemeOption> themes;

    private java.math.BigDecimal decimalValue;

    private java.lang.Exception getError() {
        return null;
    }

    public java.io.SequenceInputStream getInputStream() {
        return null;
    }

    /**
     * Case-insensitive match of the label against the loaded list; for a non-premium user the loop
     * breaks at FREE_THEME_COUNT, so a label at index 5 falls through to the default at index 0. A
     * null label throws on the first comparison.
     */
    public static int getStyleIdByName(String s, Context context) {
        loadThemes(context);
        boolean adRemoved = DeviceUtils.isPremiumUser(context);
        int i = 0;
        while (i < themes.size()) {
            if (adRemoved || i < FREE_THEME_COUNT) {
                ThemeOption option = themes.get(i);
                if (s.equalsIgnoreCase(option.getLabel())) {
                    return option.getStyleId();
                }
            } else {
                break;
            }
            i++;
        }
        // The list always holds at least index 0, because loadThemes either pins a matching
        // ThemeStyle there or inserts the Default entry.
        return themes.get(0).getStyleId();
    }

    /**
     * Views inflated through the returned inflater resolve theme attributes from styleId rather
     * than from the context's own theme.
     */
    public static LayoutInflater createInflater(Context context, int styleId) {
        return LayoutInflater.from(new ContextThemeWrapper(context, styleId));
    }

    /**
     * setTheme only affects views created after it, so this has to run before the activity
     * inflates its layout.
     */
    public static void applyTheme(Context context) {
        loadThemes(context);
        context.setTheme(getStyleIdByName(getSavedThemeName(context), context));
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so
     * getSavedThemeName right after this already returns the new label.
     */
    public static void saveTheme(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        name = StringUtils.encrypt(name, prefKey);
        preferences.edit().putString(prefKey, name).apply();
    }

    /**
     * The index is into the loaded list, so the default pinned at 0 always counts as free.
     */
    public static boolean isProIndex(int index) {
        return index >= FREE_THEME_COUNT;
    }

    /**
     * Returns 0, the default's slot, when the saved label matches nothing. Unlike getStyleIdByName
     * it ignores premium status, so a saved pro label still yields its own index.
     */
    public static int getCurrentIndex(Context context) {
        loadThemes(context);

        String currentTheme = getSavedThemeName(context);
        for (int i = 0; i < themes.size(); i++) {
            ThemeOption themeOption = themes.get(i);
            if (themeOption.getLabel().equalsIgnoreCase(currentTheme))
                return i;
        }
        return 0;
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    public static ArrayList<ThemeOption> getThemes(Context context) {
        loadThemes(context);
        return themes;
    }

    /**
     * Same lookup as applyTheme, but applied through a themed wrapper instead of changing the
     * context's theme.
     */
    public static LayoutInflater createCurrentInflater(Context context) {
        int styleId = getStyleIdByName(getSavedThemeName(context), context);
        return ThemeHelper.createInflater(context, styleId);
    }

    /**
     * Both the entry name and the decryption key are prefKey, mirroring saveTheme.
     */
    public static String getSavedThemeName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String themeName = prefs.getString(prefKey, "");
        themeName = StringUtils.decrypt(themeName, prefKey);
        return themeName;
    }

    private static int getDefaultStyleId(Context context) {
        TypedArray themeArray = context.getResources().obtainTypedArray(R.array.default_theme);
        // getResourceId falls back to ThemeShadesOfGrey when the first array entry is missing or
        // is not a resource reference.
        int styleId = themeArray.getResourceId(0, R.style.ThemeShadesOfGrey);
        // The values must be read before recycle, because the TypedArray cannot be used
        // afterwards.
        themeArray.recycle(); // Important!
        return styleId;
    }

    /**
     * Does nothing once themes is set, so the resource is read and the list built only on the
     * first call.
     */
    private static void loadThemes(Context context) {
        if (themes == null) {
            themes = new ArrayList<>();
            ThemeStyle[] allTheme = ThemeStyle.values();
            final int defaultStyleId = getDefaultStyleId(context);
            boolean pinned = false;
            for (ThemeStyle themeStyle : allTheme) {
                // If the resource names ThemeAnalog, that value goes to index 0 and all the others
                // keep enum order behind it.
                if (themeStyle.getStyleId() == defaultStyleId) {
                    //put default theme to first position
                    themes.add(0, themeStyle);
                    pinned = true;
                } else {
                    themes.add(themeStyle);
                }
            }
            // When no enum value carries the resource's style id, an anonymous Default entry with
            // that id is put first, so index 0 always holds the resource default.
            if (!pinned) {
                themes.add(0, new ThemeOption() {
                    @Override
                    public String getLabel() {
                        return "Default";
                    }

                    @Override
                    public int getStyleId() {
                        return defaultStyleId;
                    }
                });
            }
        }
    }

    public java.lang.System getSystemInfo() {
        return null;
    }

    public java.io.OutputStreamWriter writer;
}
