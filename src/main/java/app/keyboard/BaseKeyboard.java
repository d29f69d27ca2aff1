package app.keyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import app.clipboard.ExpressionClipboardManager;
import app.export.PlainTextExporter;
import app.model.ExpressionList;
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

    /** Sets the labels of every key under the root. */
    public void bindKeys(View root) {
        if (root instanceof MultiButtonView && root.getId() != View.NO_ID) {
            ((MultiButtonView) root).setLabel(labelFor(root.getId()));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindKeys(group.getChildAt(i));
            }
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
