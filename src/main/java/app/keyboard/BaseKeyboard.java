package app.keyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.clipboard.ExpressionClipboardManager;
import app.engine.eval.Calculator;
import app.engine.token.function.Function;
import app.engine.token.function.SymbolFactory;
import app.export.PlainTextExporter;
import app.function.ActionCallback;
import app.math.result.CalculationResult;
import app.math.symbol.ConstantFactory;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import app.math.token.TokenFactory;
import app.model.ExpressionList;
import app.presenter.PresenterContract;
import app.task.EvalTask;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;
import calc.mode.BuiltinMode;
import calc.parser.TokenType;
import expr.operator.OperatorFactory2;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.expr.token.Token;
import math.expr.token.Tokens;

/**
 * The keys of a keyboard: gives each key its labels, and hands a pressed key to the calculator's
 * input (the activity's key listener). Subclasses give other labels or attach commands to keys.
 */
public class BaseKeyboard {
    protected final ScienceCalculatorActivity activity;
    protected KeyLabelSource labelSource;
    protected KeyLabelTable labelTable;
    private ButtonMode mode = ButtonMode.NORMAL;
    private final KeyboardCalculator calculator = new KeyboardCalculator(this);
    /** The keys that run commands of this keyboard. */
    private final Set<MultiButtonView> commandKeys = new HashSet<>();
    private View root;
    private boolean pressing;
    /** STO (true) or RCL (false) waits for the key of its variable; the keys show it in the STORE mode. */
    private Boolean pendingStore;

    public BaseKeyboard(ScienceCalculatorActivity activity) {
        this.activity = activity;
        labelSource = new KeyboardLabelProvider(activity);
    }

    public ScienceCalculatorActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity.getHostContext();
    }

    public KeyClickListener getModel() {
        return activity.getKeyListener();
    }

    protected KeyClickListener getActiveListener() {
        return getModel();
    }

    public ButtonLabel labelFor(int id) {
        if (labelTable != null) {
            return labelTable.labelFor(id);
        }
        return labelSource.labelFor(id);
    }

    /** Sets the labels of every key under the root, then hands each group's keys to its hook. */
    public void bindKeys(View root) {
        this.root = root;
        bindLabels(root);
        bindInputKeys(key(R.id.btn_log_n));
        for (int id : DIGIT_KEYS) {
            bindDigitKeys(key(id));
        }
        for (int id : OPERATOR_KEYS) {
            bindOperatorKeys(key(id));
        }
        bindMemoryKeys(key(R.id.btn_m_plus));
        View angleUnit = activity.findViewById(R.id.txt_angle_mode);
        bindTrigKeys(angleUnit instanceof MultiButtonView ? (MultiButtonView) angleUnit : null);
        bindStatKeys(key(R.id.btn_one));
        bindAlgebraKeys(key(R.id.btn_defined_integrate));
        bindConstantKeys(key(R.id.btn_seven));
        bindConversionKeys(key(R.id.btn_eight));
        bindMatrixKeys(key(R.id.btn_four));
        bindVectorKeys(key(R.id.btn_five));
        bindEditKeys(key(R.id.btn_s_to_d));
        bindNavigationKeys(key(R.id.btn_up));
        bindSqrtButton(root);
        bindOneButton(root);
        bindTwoButton(root);
        bindThreeButton(root);
        bindFourButton(root);
    }

    private void bindLabels(View view) {
        if (view instanceof MultiButtonView && view.getId() != View.NO_ID) {
            ((MultiButtonView) view).setLabel(labelFor(view.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindLabels(group.getChildAt(i));
            }
        }
    }

    /** The key of that id on this keyboard, null when the keyboard has none. */
    private MultiButtonView key(int id) {
        View view = root == null ? null : root.findViewById(id);
        return view instanceof MultiButtonView ? (MultiButtonView) view : null;
    }

    /** The digits whose key has no hook of its own, and the four arithmetic operators. */
    private static final int[] DIGIT_KEYS = {R.id.btn_zero, R.id.btn_two, R.id.btn_three, R.id.btn_six, R.id.btn_nine};
    private static final int[] OPERATOR_KEYS = {R.id.btn_add, R.id.btn_subtract, R.id.btn_multiply, R.id.btn_divied};

    /** The commands the keyboard gives its keys; a key without a command of its own keeps its plain press. */
    protected KeyboardCalculator getCalculator() {
        return calculator;
    }

    // The hooks of the key groups. Here each key keeps its plain press in every mode; a keyboard
    // gives a group other commands by overriding its hook.
    protected void bindInputKeys(MultiButtonView input) {
        bindPlainKey(input);
    }

    protected void bindDigitKeys(MultiButtonView digits) {
        bindPlainKey(digits);
    }

    protected void bindOperatorKeys(MultiButtonView operators) {
        bindPlainKey(operators);
    }

    protected void bindMemoryKeys(MultiButtonView memory) {
        bindPlainKey(memory);
    }

    protected void bindTrigKeys(MultiButtonView trigonometry) {
        bindPlainKey(trigonometry);
    }

    protected void bindStatKeys(MultiButtonView statistics) {
        bindPlainKey(statistics);
    }

    protected void bindAlgebraKeys(MultiButtonView algebra) {
        bindPlainKey(algebra);
    }

    protected void bindConstantKeys(MultiButtonView constants) {
        bindPlainKey(constants);
    }

    protected void bindConversionKeys(MultiButtonView conversion) {
        bindPlainKey(conversion);
    }

    protected void bindMatrixKeys(MultiButtonView matrix) {
        bindPlainKey(matrix);
    }

    protected void bindVectorKeys(MultiButtonView vector) {
        bindPlainKey(vector);
    }

    protected void bindEditKeys(MultiButtonView edit) {
        bindPlainKey(edit);
    }

    protected void bindNavigationKeys(MultiButtonView navigation) {
        bindPlainKey(navigation);
    }

    /** The √ and 1 to 4 keys, looked up under the keyboard's view; here they go to their update hooks. */
    protected void bindSqrtButton(View view) {
        updateSqrtButton(key(R.id.btn_sqrt));
    }

    protected void bindOneButton(View view) {
        updateOneButton(key(R.id.btn_one));
    }

    protected void bindTwoButton(View view) {
        updateTwoButton(key(R.id.btn_two));
    }

    protected void bindThreeButton(View view) {
        updateThreeButton(key(R.id.btn_three));
    }

    protected void bindFourButton(View view) {
        bindPlainKey(key(R.id.btn_four));
    }

    protected void updateSqrtButton(MultiButtonView sqrt) {
        bindPlainKey(sqrt);
    }

    protected void updateOneButton(MultiButtonView one) {
        bindPlainKey(one);
    }

    protected void updateTwoButton(MultiButtonView two) {
        bindPlainKey(two);
    }

    protected void updateThreeButton(MultiButtonView three) {
        bindPlainKey(three);
    }

    /** A key that got no commands from this keyboard keeps its plain press, in every mode. */
    private void bindPlainKey(final MultiButtonView button) {
        if (button == null || commandKeys.contains(button)) {
            return;
        }
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback<Boolean, Object>() {
            @Override
            public Boolean convertView(Object input, View key) {
                press(button.getId(), mode);
                return false;
            }
        }));
        button.setCommands(commands);
        applyCommands(button);
    }

    /** The key runs its commands when pressed: the keyboard view hands it the mode and runs the one for it. */
    protected void applyCommands(MultiButtonView button) {
        commandKeys.add(button);
        button.setMode(mode);
        activity.registerButton(button);
    }

    protected void setupButton(MultiButtonView button) {
        applyCommands(button);
    }

    /**
     * A key pressed in the given mode, the way the keyboard view hands a key without commands on.
     * A mode's listener that runs a key's commands itself (app.base.Host) runs them while the key is
     * being pressed here: then the command does nothing and answers false, so the listener takes the
     * key as a plain one.
     */
    void press(int keyId, ButtonMode keyMode) {
        if (pressing) {
            return;
        }
        ButtonMode current = mode;
        mode = keyMode;
        pressing = true;
        try {
            onKeyClick(root, keyId);
        } finally {
            pressing = false;
            mode = current;
        }
    }

    public void setMode(ButtonMode mode) {
        this.mode = mode;
    }

    public ButtonMode getMode() {
        return mode;
    }

    /** A pressed key: the root is the keyboard's view, the id the key's. */
    public void onKeyClick(View root, int keyId) {
        KeyClickListener listener = getActiveListener();
        if (listener == null) {
            return;
        }
        ButtonLabel label = labelFor(keyId);
        if (pendingStore != null) {
            // the key after STO or RCL: its ALPHA label names the variable
            boolean store = pendingStore;
            pendingStore = null;
            Expression variable = label == null ? null : variableOf(label.getAlpha());
            if (variable != null) {
                storeOrRecall(listener, root, variable, store);
            }
            return;
        }
        Object command = label == null ? null
                : mode == ButtonMode.SHIFT ? label.getShift()
                : mode == ButtonMode.ALPHA || mode == ButtonMode.STORE ? label.getAlpha()
                : keyId == R.id.btn_rcl || keyId == R.id.btn_s_to_d ? label.getMain() : null;
        if (!(command instanceof Integer && runLabel(listener, root, (Integer) command))) {
            listener.onKeyClick(root, keyId);
        }
    }

    /**
     * Does what a key's SHIFT or ALPHA label (or the STO/RCL and S⇔D keys' own label) names; false for a label
     * that the key's plain press does.
     */
    private boolean runLabel(KeyClickListener listener, View root, int label) {
        Expression variable = variableOf(label);
        if (variable != null) {
            listener.insertTokens(new Token[]{variable});
            return true;
        }
        switch (label) {
            case R.string.keyboard_action_copy: copy(listener); break;
            case R.string.keyboard_action_paste: paste(listener); break;
            case R.string.keyboard_operator_factorial: listener.factorial(); break;
            case R.string.keyboard_operator_percent: listener.percent(); break;
            case R.string.keyboard_function_prime_factor: listener.primeFactor(); break;
            case R.string.keyboard_m_minus: listener.memoryMinus(); break;
            case R.string.keyboard_function_log10: listener.log10(); break;
            case R.string.keyboard_function_surd: listener.surd(); break;
            case R.string.keyboard_function_abs: listener.abs(); break;
            case R.string.keyboard_function_arcsin: listener.arcsin(); break;
            case R.string.keyboard_function_arccos: listener.arccos(); break;
            case R.string.keyboard_function_arctan: listener.arctan(); break;
            case R.string.keyboard_function_arccot: listener.arccot(); break;
            case R.string.keyboard_function_cot: listener.cot(); break;
            case R.string.keyboard_variable_pre_ans: insert(listener, VariableRegistry.getPreAns()); break;
            case R.string.keyboard_term_separator: insert(listener, Tokens.createTermSeparator()); break;
            case R.string.keyboard_expression_separator: insert(listener, Tokens.createColon()); break;
            case R.string.keyboard_constant_pi: insert(listener, ConstantFactory.pi()); break;
            case R.string.keyboard_constant_e: insert(listener, ConstantFactory.euler()); break;
            case R.string.keyboard_constant_imaginary: insert(listener, ConstantFactory.imaginary()); break;
            case R.string.keyboard_constant_infinity: insert(listener, ConstantFactory.infinity()); break;
            case R.string.keyboard_operator_permutation: insert(listener, OperatorFactory2.createPermutation()); break;
            case R.string.keyboard_operator_combination: insert(listener, OperatorFactory2.createCombination()); break;
            case R.string.keyboard_operator_mod: insert(listener, OperatorFactory2.createMod()); break;
            case R.string.keyboard_operator_quotient: insert(listener, OperatorFactory2.createQuotient()); break;
            case R.string.keyboard_operator_polar: insert(listener, OperatorFactory2.createPolarAngle()); break;
            case R.string.keyboard_function_pol:
                insert(listener, new Function("Pol", TokenType.FUN_POL), TokenFactory.createParenOpen());
                break;
            case R.string.keyboard_function_rec:
                insert(listener, new Function("Rec", TokenType.FUN_REC), TokenFactory.createParenOpen());
                break;
            case R.string.keyboard_function_gcd: insertFunction(listener, "GCD"); break;
            case R.string.keyboard_function_lcm: insertFunction(listener, "LCM"); break;
            case R.string.keyboard_function_ceiling: insertFunction(listener, "Ceiling"); break;
            case R.string.keyboard_function_floor: insertFunction(listener, "Floor"); break;
            case R.string.keyboard_function_random_int: insertFunction(listener, "RandomInt"); break;
            case R.string.keyboard_function_cbrt: insertFunction(listener, "CubeRoot"); break;
            case R.string.keyboard_function_random_real:
                insert(listener, SymbolFactory.createFunction("RandomReal"), TokenFactory.createParenOpen(),
                        TokenFactory.createParenClose());
                break;
            case R.string.keyboard_function_derivative_point:
                listener.insertTemplate(new Function("NumericDerivative", TokenType.FUN_NUMERIC_DERIVATIVE), 2);
                break;
            case R.string.keyboard_function_sum: listener.insertTemplate(SymbolFactory.createSum(), 3); break;
            case R.string.keyboard_function_product: listener.insertTemplate(SymbolFactory.createProduct(), 3); break;
            case R.string.keyboard_function_cube:
                insert(listener, OperatorFactory2.createPower(), TokenFactory.createSuperscriptOpen(),
                        parser.token.TokenFactory.createDigitThree(), TokenFactory.createSuperscriptClose());
                break;
            case R.string.keyboard_ten_power:
                power(listener, root, parser.token.TokenFactory.createDigitOne(), parser.token.TokenFactory.createDigitZero());
                break;
            case R.string.keyboard_e_power: power(listener, root, ConstantFactory.euler()); break;
            case R.string.keyboard_mode_complex: activity.getPresenter().showDialog(BuiltinMode.COMPLEX); break;
            case R.string.keyboard_mode_base: activity.getPresenter().showDialog(BuiltinMode.BASE_N); break;
            case R.string.keyboard_mode_stat: activity.getPresenter().showDialog(BuiltinMode.STAT); break;
            case R.string.keyboard_mode_matrix: activity.getPresenter().showDialog(BuiltinMode.MATRIX); break;
            case R.string.keyboard_mode_vector: activity.getPresenter().showDialog(BuiltinMode.VECTOR); break;
            case R.string.keyboard_action_history: activity.openHistory(); break;
            case R.string.keyboard_action_help: activity.getPresenter().openDocument(); break;
            case R.string.keyboard_convert_decimal_fraction: convert(listener, false); break;
            case R.string.keyboard_convert_mixed_fraction: convert(listener, true); break;
            case R.string.keyboard_action_clear_variable: VariableRegistry.clearValues(); break;
            case R.string.keyboard_action_store:
            case R.string.keyboard_action_recall:
                pendingStore = label == R.string.keyboard_action_store;
                activity.getKeyboard().setButtonMode(ButtonMode.STORE);
                break;
            default:
                return false;
        }
        return true;
    }

    /** The variable that an ALPHA label names, null for another label. */
    private static Expression variableOf(Object label) {
        if (!(label instanceof Integer)) {
            return null;
        }
        switch ((Integer) label) {
            case R.string.keyboard_variable_a: return VariableRegistry.variableA();
            case R.string.keyboard_variable_b: return VariableRegistry.variableB();
            case R.string.keyboard_variable_c: return VariableRegistry.variableC();
            case R.string.keyboard_variable_d: return VariableRegistry.variableD();
            case R.string.keyboard_variable_e: return VariableRegistry.variableE();
            case R.string.keyboard_variable_f: return VariableRegistry.variableF();
            case R.string.keyboard_variable_m: return VariableRegistry.variableM();
            case R.string.keyboard_variable_x: return VariableRegistry.variableX();
            case R.string.keyboard_variable_y: return VariableRegistry.variableY();
            case R.string.keyboard_variable_z: return VariableRegistry.variableZ();
            default: return null;
        }
    }

    private static void insert(KeyClickListener listener, Token... tokens) {
        listener.insertTokens(tokens);
    }

    private static void insertFunction(KeyClickListener listener, String name) {
        insert(listener, SymbolFactory.createFunction(name), TokenFactory.createParenOpen());
    }

    /** The base to the power of an empty exponent, the cursor in the exponent. */
    private static void power(KeyClickListener listener, View root, Token... base) {
        Token[] tokens = Arrays.copyOf(base, base.length + 3);
        tokens[base.length] = OperatorFactory2.createPower();
        tokens[base.length + 1] = TokenFactory.createSuperscriptOpen();
        tokens[base.length + 2] = TokenFactory.createSuperscriptClose();
        insert(listener, tokens);
        listener.onKeyClick(root, R.id.btn_left);
    }

    /**
     * STO: the input's value goes into the variable, and is shown. RCL: the variable is typed and
     * its value shown.
     */
    private void storeOrRecall(final KeyClickListener listener, View root, final Expression variable, boolean store) {
        if (!store) {
            insert(listener, variable);
            listener.onKeyClick(root, R.id.btn_equals);
            return;
        }
        if (listener.getExpressions().isEmpty()) {
            return;
        }
        final PresenterContract.CalculatorHost host = activity.getPresenter();
        host.evaluateExpressions(listener.getExpressions().duplicate(), new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                variable.assign(result.getTerms());
                listener.showResult(result);
            }

            @Override
            public void onError(Exception e) {
                host.showError(e);
            }
        });
    }

    /**
     * S⇔D: the input's value as a decimal, or exact again when the decimal is shown. a b/c ⇔ d/c:
     * the value as a mixed fraction, where it is a fraction.
     */
    private void convert(final KeyClickListener listener, final boolean mixed) {
        if (listener.getExpressions().isEmpty()) {
            return;
        }
        final CalculationResult shown = listener.getLastResult();
        final PresenterContract.CalculatorHost host = activity.getPresenter();
        host.evaluateWithCalculator(listener.getExpressions().duplicate(), new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expression, EvaluateConfig config) {
                EvaluateConfig exactConfig = EvaluateConfig.copyOf(config);
                exactConfig.setCalculateType(CalculateType.SYMBOLIC);
                CalculationResult exact = Calculator.calculate(expression, exactConfig);
                CalculationResult other = mixed ? exact.applyMixed(exactConfig) : exact.applySymbolic(config);
                boolean otherShown = other != null && shown != null
                        && other.getDisplayTerms().toString().equals(shown.getDisplayTerms().toString());
                return other == null || otherShown ? exact : other;
            }
        }, listener.showingResult());
    }

    /** The shown result, or the input when no result is shown, onto the clipboard. */
    private void copy(KeyClickListener listener) {
        ExpressionList expression = listener.getLastResult() != null
                ? listener.getLastResult().getDisplayTerms() : listener.getExpressions();
        ExpressionClipboardManager.getInstance().store(getContext(), expression, new PlainTextExporter().convert(expression));
        ToastUtils.showToast(getContext(), R.string.copied, Toast.LENGTH_SHORT);
    }

    /** The copied expression at the cursor, while the clipboard still holds its text. */
    private void paste(KeyClickListener listener) {
        ExpressionList copied = ExpressionClipboardManager.getInstance().read(getContext());
        if (copied != null) {
            listener.insertTokens(copied.toArray(new Token[0]));
        }
    }

    /** Runs the command the button has for the keyboard's current mode. */
    protected void setUpButton(MultiButtonView button) {
        button.setMode(mode);
        button.isVisible();
    }
}
