package app.settings2;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import app.converter.util.PrefUtils;

import com.soltavik.common.preferences.SummaryBinder;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.BufferedReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;

public class CurrencySettingsFragment extends BasePreferenceFragment {

    static void setEnabledState(Preference preference, boolean enable) {
        if (preference != null) {
            preference.a(!enable);
        }
    }

    protected UnsupportedEncodingException encodingException;
    protected StringBuilder builder;
    protected Number numberField;

    public static CurrencySettingsFragment newInstance() {
        Bundle args = new Bundle();
        CurrencySettingsFragment fragment = new CurrencySettingsFragment();
        fragment.g(args);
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
        f(R.xml.preference_currency);

        SummaryBinder.bind(a((CharSequence) b(R.string.pref_key_unit_sorting)));
        SummaryBinder.bind(a((CharSequence) b(R.string.pref_key_category_sorting)));


        SummaryBinder.bind(a((CharSequence) "pref_currencyRefreshInterval"));
        SummaryBinder.bind(a((CharSequence) "pref_updateCurrencies"));

        boolean autoUpdate = PrefUtils
                .getBoolean2(x(), "pref_autoUpdateCurrency", true);
        setEnabledState(a((CharSequence) "pref_currencyRefreshInterval"), !autoUpdate);
    }

    public BufferUnderflowException getBufferUnderflow() {
        return null;
    }
}
