package app.keyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.clipboard.ExpressionClipboardManager;
import app.export.PlainTextExporter;
import app.function.ActionCallback;
import app.model.ExpressionList;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;
import math.expr.token.Token;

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
        if (listener != null && keyId == R.id.btn_zero && (mode == ButtonMode.SHIFT || mode == ButtonMode.ALPHA)) {
            // the 0 key's labels: SHIFT copies, ALPHA pastes
            if (mode == ButtonMode.SHIFT) {
                copy(listener);
            } else {
                paste(listener);
            }
        } else if (listener != null) {
            listener.onKeyClick(root, keyId);
        }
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
