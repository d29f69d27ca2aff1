package app.calc.keyboard;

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
        return new CalculatorKeyHandler(activity);
    }
}
