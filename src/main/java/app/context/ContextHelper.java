package app.context;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.Locale;

/**
 * Gives activities the language chosen in the settings.
 */
public class ContextHelper {

    /** The context in the chosen language; the context itself when the system language is used. */
    public static Context wrap(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.key_pref_language), "");
        if (language == null || language.isEmpty() || language.equals("default")) {
            return context;
        }
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
