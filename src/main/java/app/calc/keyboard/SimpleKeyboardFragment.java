package app.calc.keyboard;

import android.support.v7.preference.PreferenceManager;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import app.keyboard.BaseKeyboard;
import app.keyboard.CalculatorKeyHandler;

/**
 * The pocket keyboard: one label a key; its memory and function keys do what the settings chose.
 */
public class SimpleKeyboardFragment extends KeyboardFragment {

    public static SimpleKeyboardFragment newInstance(boolean enabled) {
        SimpleKeyboardFragment fragment = new SimpleKeyboardFragment();
        fragment.setArguments(arguments(enabled));
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return "SimpleKeyboardFragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_keyboard;
    }

    @Override
    protected BaseKeyboard createKeyboard(ScienceCalculatorActivity activity) {
        // the configurable keys read their functions from the settings: FACT, M+, M-, MC, MR at first
        PreferenceManager.setDefaultValues(activity, R.xml.preference_keyboard, false);
        return new CalculatorKeyHandler(activity);
    }
}
