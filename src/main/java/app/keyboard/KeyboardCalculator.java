package app.keyboard;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.engine.CalculatorModel;
import app.math.result.CalculationResult;
import app.presenter.DisplayPresenter;
import app.presenter.PresenterContract;
import app.settings.NumberFormatter;
import app.task.EvalTask;
import app.ui.listener.BaseMenuFragment;
import app.view.button.ButtonMode;
import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import expr.operator.OperatorFactory;
import math.config.AngleUnit;
import math.expr.token.Token;

/**
 * The calculator as the commands of a keyboard's keys drive it: a press of a key in a mode, the
 * shift and alpha keys, the angle unit, and the modes that the SHIFT labels of 1, 4, 5, 7 and 8 name.
 * A press goes the way the keyboard view hands a key on, to {@link BaseKeyboard#onKeyClick}.
 */
public class KeyboardCalculator {
    private final BaseKeyboard keyboard;

    KeyboardCalculator(BaseKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    private PresenterContract.CalculatorHost host() {
        return keyboard.getActivity().getPresenter();
    }

    public void insertTokens(Token[] tokens) {
        KeyClickListener input = keyboard.getActiveListener();
        if (input != null) {
            input.insertTokens(tokens);
        }
    }

    /** SHIFT on the X key: what its SHIFT label names (Σ). */
    public void toggleShift() {
        press(R.id.btn_log_n, ButtonMode.SHIFT);
    }

    /** ALPHA on the X key: what its ALPHA label names (∏). */
    public void toggleAlpha() {
        press(R.id.btn_log_n, ButtonMode.ALPHA);
    }

    /** The key's plain press. */
    public Boolean handleKey(View key) {
        keyboard.press(key.getId(), keyboard.getMode());
        return false;
    }

    public Boolean isRadianMode() {
        return NumberFormatter.getInstance(keyboard.getContext()).getAngleUnit() == AngleUnit.RADIAN;
    }

    /** Degrees to radians and back, for the evaluations from now on. */
    public void toggleRadian() {
        NumberFormatter settings = NumberFormatter.getInstance(keyboard.getContext());
        settings.setAngleUnit(settings.getAngleUnit() == AngleUnit.DEGREE ? AngleUnit.RADIAN : AngleUnit.DEGREE);
    }

    private Boolean press(int keyId, ButtonMode mode) {
        keyboard.press(keyId, mode);
        return false;
    }

    private Boolean openMode(CalcMode mode) {
        host().showDialog(mode);
        return true;
    }

    // 1, SHIFT 1 = STAT
    public void pressStat() {
        press(R.id.btn_one, ButtonMode.NORMAL);
    }

    public void pressStatShift() {
        openMode(BuiltinMode.STAT);
    }

    public Boolean pressStatAlpha() {
        return press(R.id.btn_one, ButtonMode.ALPHA);
    }

    // the CALC / SOLVE key: CALC asks for the values of the input's variables, then evaluates it
    public Boolean pressAlgebra() {
        KeyClickListener input = keyboard.getActiveListener();
        if (input instanceof CalculatorModel && !input.getExpressions().isEmpty()) {
            DisplayPresenter presenter = keyboard.getActivity().getPresenter();
            presenter.setTask(input);
            BaseMenuFragment.calc(presenter, input);
        }
        return false;
    }

    /** SOLVE: the input's equation is solved for its variable, and the solution shown. */
    public void pressAlgebraShift() {
        final KeyClickListener input = keyboard.getActiveListener();
        if (input == null || input.getExpressions().isEmpty()) {
            return;
        }
        host().solveExpressions(input.getExpressions().duplicate(), input.showingResult());
    }

    /** ALPHA CALC types "=". */
    public Boolean pressAlgebraAlpha() {
        insertTokens(new Token[]{OperatorFactory.createEqual()});
        return false;
    }

    // 7, SHIFT 7 = CONST: the constant picked is typed
    public void pressConstant() {
        press(R.id.btn_seven, ButtonMode.NORMAL);
    }

    public Boolean pressConstantShift() {
        host().openConstant(new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                insertTokens(result.getTerms().toArray(new Token[0]));
            }

            @Override
            public void onError(Exception e) {
                host().showError(e);
            }
        });
        return true;
    }

    public Boolean pressConstantAlpha() {
        return press(R.id.btn_seven, ButtonMode.ALPHA);
    }

    // 8, SHIFT 8 = CONV
    public Boolean pressConversion() {
        return press(R.id.btn_eight, ButtonMode.NORMAL);
    }

    public void pressConversionShift() {
        host().openUnitConverter();
    }

    public void pressConversionAlpha() {
        press(R.id.btn_eight, ButtonMode.ALPHA);
    }

    // 4, SHIFT 4 = MATRIX
    public void pressMatrix() {
        press(R.id.btn_four, ButtonMode.NORMAL);
    }

    public void pressMatrixShift() {
        openMode(BuiltinMode.MATRIX);
    }

    public void pressMatrixAlpha() {
        press(R.id.btn_four, ButtonMode.ALPHA);
    }

    // 5, SHIFT 5 = VECTOR
    public void pressVector() {
        press(R.id.btn_five, ButtonMode.NORMAL);
    }

    public void pressVectorShift() {
        openMode(BuiltinMode.VECTOR);
    }

    public void pressVectorAlpha() {
        press(R.id.btn_five, ButtonMode.ALPHA);
    }

    // S⇔D
    public Boolean canEditOutput() {
        return press(R.id.btn_s_to_d, ButtonMode.NORMAL);
    }

    public Boolean pressEditShift() {
        return press(R.id.btn_s_to_d, ButtonMode.SHIFT);
    }

    public void pressEditAlpha() {
        press(R.id.btn_s_to_d, ButtonMode.ALPHA);
    }

    // the cursor key
    public void pressNavigation() {
        press(R.id.btn_up, ButtonMode.NORMAL);
    }

    public void pressNavigationShift() {
        press(R.id.btn_up, ButtonMode.SHIFT);
    }

    public void pressNavigationAlpha() {
        press(R.id.btn_up, ButtonMode.ALPHA);
    }
}
