/*
 * Builds the currency settings screen from its XML resource and binds live summaries to the two
 * sorting preferences and the two currency-update preferences. It then reads the stored
 * auto-update flag, which defaults to true when unset, and uses it to set whether the
 * refresh-interval preference is enabled through setEnabledState.
 */
package app.settings2;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import app.converter.util.PrefUtils;

import com.soltavik.common.preference.PreferenceUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.BufferedReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;

public class CurrencySettingsFragment extends BasePreferenceFragment {

    /**
     * Does nothing when the preference is null. Otherwise it passes the negation of enable to
     * setEnabled, so a call with enable false leaves the preference enabled.
     */
    static void setEnabledState(Preference preference, boolean enable) {
        if (preference != null) {
            preference.setEnabled(!enable);
        }
    }

    protected UnsupportedEncodingException encodingException;
    protected StringBuilder builder;
    protected Number numberField;

    /**
     * The arguments bundle is empty; it is attached so the fragment has a non-null arguments
     * object.
     */
    public static CurrencySettingsFragment newInstance() {
        Bundle args = new Bundle();
        CurrencySettingsFragment fragment = new CurrencySettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BigInteger getBigInteger() {
        return null;
    }

    private System getSystem() {
        return null;
    }

    private BufferedReader getReader() {
        return null;
    }

    @Override
    protected void createPreferences() {
        // The resource must be loaded first; every findPreference call below searches the
        // hierarchy it creates.
        addPreferencesFromResource(R.xml.preference_currency);

        PreferenceUtils.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_unit_sorting)));
        PreferenceUtils.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_category_sorting)));


        // These literal keys must match the keys declared in preference_currency.
        PreferenceUtils.bindSummary(findPreference((CharSequence) "pref_currencyRefreshInterval"));
        PreferenceUtils.bindSummary(findPreference((CharSequence) "pref_updateCurrencies"));

        boolean autoUpdate = PrefUtils
                .getBoolean(getActivity(), "pref_autoUpdateCurrency", true);
        // Trace: with the default autoUpdate of true, the call receives false, and setEnabledState
        // calls setEnabled(true).
        setEnabledState(findPreference((CharSequence) "pref_currencyRefreshInterval"), !autoUpdate);
    }

    public BufferUnderflowException getBufferUnderflow() {
        return null;
    }
}
