package app.settings2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.j;
import android.view.View;

import parser.token.NumberToken;
import app.format.dialog.DecimalFormatDialog;
import app.settings.NumberFormatter;
import com.soltavik.common.preference.PreferenceUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.OutputStreamWriter;

public class FormatPreferenceFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private NumberFormatter formatter;

    public static FormatPreferenceFragment newInstance() {
        Bundle args = new Bundle();

        FormatPreferenceFragment fragment = new FormatPreferenceFragment();
        fragment.g(args);

        return fragment;
    }

    @Override
    public void X() {
        j.a(v()).unregisterOnSharedPreferenceChangeListener(FormatPreferenceFragment.this);
        super.X();
    }

    @Override
    protected void createPreferences() {
        j.a(v(), R.xml.preferences_format, false);
        f(R.xml.preferences_format);

        formatter = new NumberFormatter(v());

        ListPreference decimalPreference = (ListPreference) a((CharSequence) b(R.string.key_pref_decimal_separator));
        ListPreference thousandPreference = (ListPreference) a((CharSequence) b(R.string.key_pref_thousand_separator));
        updateSeparatorOptions();
        PreferenceUtils.bindSummary(decimalPreference);
        PreferenceUtils.bindSummary(thousandPreference);

        Preference maxFractionDigitsPreference = a((CharSequence) b(R.string.key_precision_fix_mode));
        PreferenceUtils.bindSummary(maxFractionDigitsPreference);

        Preference decimalDigitPref = a((CharSequence) b(R.string.key_precision_science_mode));
        PreferenceUtils.bindSummary(decimalDigitPref);

        Preference engineeringPref = a((CharSequence) b(R.string.key_precision_eng_mode));
        PreferenceUtils.bindSummary(engineeringPref);

        j.a(v()).registerOnSharedPreferenceChangeListener(this);
        Preference changeDecimalMode = a((CharSequence) b(R.string.pref_key_select_decimal_format_mode));
        changeDecimalMode.a(new Preference.c_2() {
            @Override
            public boolean a(Preference preference) {
                DecimalFormatDialog.newInstance(new NumberToken(Double.valueOf(1231.1234567891124))).showWithTag(x(), (View) null);
                return false;
            }
        });

    }

    private void updateSeparatorOptions() {
        String[] decimalSeparator;
        String[] decimalSeparatorValue;
        String[] thousandSeparator;
        String[] thousandSeparatorValue;


        ListPreference decimalPref = (ListPreference) a((CharSequence) b(R.string.key_pref_decimal_separator));
        ListPreference thousandPref = (ListPreference) a((CharSequence) b(R.string.key_pref_thousand_separator));
        ListPreference thousandthPref = (ListPreference) a((CharSequence) b(R.string.key_pref_thousandth_separator));

        String selected_decimal_separator = decimalPref.p();

        if (selected_decimal_separator == null || selected_decimal_separator.equals("0")) {
            // the point option is not offered here
            decimalSeparator = new String[]{
                    b(R.string.thousand_sep_none),
                    b(R.string.thousand_sep_comma),
                    b(R.string.thousand_sep_space),
                    b(R.string.thousand_sep_apostrophe)};
            decimalSeparatorValue = new String[]{"0", "2", "3", "4"};

            thousandPref.a(decimalSeparator);
            thousandPref.b(decimalSeparatorValue);
            // a previously chosen point separator becomes a comma
            if (thousandPref.p().equals("1")) {
                thousandPref.b("2");
            }

            thousandthPref.a(decimalSeparator);
            thousandthPref.b(decimalSeparatorValue);
            if (thousandthPref.p().equals("1")) {
                thousandthPref.b("2");
            }
        } else {
            thousandSeparator = new String[]{
                    b(R.string.thousand_sep_none),
                    b(R.string.thousand_sep_point),
                    b(R.string.thousand_sep_space),
                    b(R.string.thousand_sep_apostrophe)};

            thousandSeparatorValue = new String[]{"0", "1", "3", "4"};

            thousandPref.a(thousandSeparator);
            thousandPref.b(thousandSeparatorValue);
            if (thousandPref.p().equals("2")) {
                thousandPref.b("1");
            }

            thousandthPref.a(thousandSeparator);
            thousandthPref.b(thousandSeparatorValue);
            if (thousandthPref.p().equals("2")) {
                thousandthPref.b("1");
            }
        }
        PreferenceUtils.bindSummary(thousandPref);
        PreferenceUtils.bindSummary(thousandthPref);


        Character groupSep = formatter.getGroupSeparator();
        String groupExample = "";
        if (groupSep != null) {
            groupExample += ("123" + groupSep + "456" + groupSep + "789");

        } else {
            groupExample += ("123456789");
        }
        groupExample += (formatter.getDecimalSeparator());
        Character thousandsSep = formatter.getThousandsSeparator();
        if (thousandsSep != null) {
            groupExample += ("123" + thousandsSep + "456" + thousandsSep + "789");
        } else {
            groupExample += ("123456789");
        }
        Preference formatExample = a((CharSequence) b(R.string.pref_key_number_format_example));
        if (formatExample != null) {
            formatExample.c(groupExample);
        }
    }

    protected OutputStreamWriter getOutputWriter() {
        return null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals(b(R.string.key_pref_decimal_separator)) || key.equals(b(R.string.key_pref_thousand_separator)) || key.equals(b(R.string.key_pref_thousandth_separator))) {
            updateSeparatorOptions();
        }
    }
}
