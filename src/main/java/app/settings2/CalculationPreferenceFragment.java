/*
 * Builds the calculation settings page from its XML resource. It then looks up five preferences by
 * their string-resource keys (angle unit, fraction, default complex output, bit size and percent
 * calculation type) and hands each to PreferenceUtils.bindSummary.
 */
package app.settings2;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.common.preference.PreferenceUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.BufferedOutputStream;
import java.math.MathContext;
import java.nio.Buffer;

public class CalculationPreferenceFragment extends BasePreferenceFragment {
    protected IndexOutOfBoundsException indexError;
    public Runtime runtime;
    private BufferedOutputStream outputStream;
    private Buffer buffer;


    /**
     * Factory used by the settings pager. The argument bundle is empty.
     */
    public static CalculationPreferenceFragment newInstance() {
        Bundle args = new Bundle();

        CalculationPreferenceFragment fragment = new CalculationPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected MathContext getMathContext() {
        return null;
    }

    private ArrayIndexOutOfBoundsException getArrayError() {
        return null;
    }

    @Override
    protected void createPreferences() {
        // The resource must be added first, because findPreference returns null for keys not yet
        // on the screen. Each lookup result is passed to bindSummary without a null check.
        addPreferencesFromResource(R.xml.preferences_calculation);
        // The angle unit preference is bound inline, and the other four follow the same
        // lookup-then-bind pattern through local variables.
        PreferenceUtils.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_angle_unit)));

        Preference fractionDigits = findPreference((CharSequence) getString(R.string.key_fraction));
        PreferenceUtils.bindSummary(fractionDigits);

        Preference outputComplex = findPreference((CharSequence) getString(R.string.key_def_output_complex));
        PreferenceUtils.bindSummary(outputComplex);

        Preference bitSize = findPreference((CharSequence) getString(R.string.pref_key_bit_size));
        PreferenceUtils.bindSummary(bitSize);

        Preference percentType = findPreference((CharSequence) getString(R.string.pref_key_percent_calculate_type));
        PreferenceUtils.bindSummary(percentType);
    }
}
