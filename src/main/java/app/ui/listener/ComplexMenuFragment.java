/*
 * Sets up the calculator's complex-number mode: it inflates the complex menu, reports the complex
 * mode, and attaches a ButtonMenuListener that calls back into this fragment's six button methods.
 * Buttons one to four insert a function name followed by an opening parenthesis, and buttons five
 * and six change the stored display form and evaluate again. getEvaluateConfig adds complex mode
 * and that form to each configuration, which is how a change made by showAs reaches the next
 * evaluation.
 */
package app.ui.listener;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.tool.calculator.casio.fx991.es.plus.R;

import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import app.presenter.PresenterContract.CalculatorHost;
import app.presenter.PresenterContract.MainScreen;
import math.config.EvaluateConfig;
import math.config.OutputFormat;
import math.expr.token.Token;
import app.engine.token.function.SymbolFactory;
import app.math.symbol.ConstantFactory;
import app.math.token.TokenFactory;

public class ComplexMenuFragment extends BaseMenuFragment<MainScreen, CalculatorHost> {
    /** How complex results are shown: a+bi, or r∠θ after ▶r∠θ. */
    private OutputFormat complexOutput = OutputFormat.COMPLEX;

    @Override
    public boolean isMenuEnabled() {
        return super.isMenuEnabledByDefault();
    }

    public StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    protected void onInflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_complex, menu);
        super.onInflateMenu(inflater, menu);
    }

    @Override
    protected CalcMode getCalcMode() {
        return BuiltinMode.COMPLEX;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuItemClickListener(View anchor) {
        // Passing this fragment as the host makes the listener's menu clicks arrive at the
        // onButton methods below.
        return new ButtonMenuListener(this, anchor);
    }


    /**
     * Returns the evaluate configuration with complex mode enabled.
     *
     * @return an evaluate configuration
     */
    @Override
    public EvaluateConfig getEvaluateConfig() {
        EvaluateConfig config = super.getEvaluateConfig();
        // Only these two settings are changed on the configuration the base class returns;
        // complexOutput is read on every call, so the latest showAs choice is always used.
        config.setComplexMode(true);
        config.setComplexOutput(complexOutput);
        return config;
    }

    /** In this mode the ENG key types the imaginary unit i. */
    @Override
    public void onKeyClick(View source, int key) {
        if (key == R.id.btn_eng) {
            insertTokens(new Token[]{ConstantFactory.imaginary()});
        } else {
            super.onKeyClick(source, key);
        }
    }

    private void insertFunction(String name) {
        // For example, insertFunction("Re") inserts the Re function token and then "(", so the
        // user types the argument and the closing parenthesis.
        insertTokens(new Token[]{SymbolFactory.createFunction(name), TokenFactory.createParenOpen()});
    }

    /** Shows the input's value again in the given form. */
    private void showAs(OutputFormat format) {
        // The form is stored even when evaluation cannot start now, so the next evaluation still
        // uses it.
        complexOutput = format;
        if (canEvaluate()) {
            startEvaluation();
        }
    }

    @Override
    public void onButtonOneClick() {
        insertFunction("Arg");
    }

    @Override
    public void onButtonTwoClick() {
        insertFunction("Conjugate");
    }

    @Override
    public void onButtonThreeClick() {
        insertFunction("Re");
    }

    @Override
    public void onButtonFourClick() {
        insertFunction("Im");
    }

    @Override
    public void onButtonFiveClick() {
        // Button five switches to r∠θ and button six switches back to a+bi.
        showAs(OutputFormat.POLAR_COORDINATES);
    }

    @Override
    public void onButtonSixClick() {
        showAs(OutputFormat.COMPLEX);
    }

}
