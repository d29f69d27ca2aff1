/*
 * Label source for the scientific layout. The memory buttons, the fact button and btn_s_to_d show
 * fixed function names from string resources instead of the configured text. Any other ID is
 * resolved by BasicCommandProvider.
 */
package app.keyboard;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;

class ExtendedCommandProvider extends BasicCommandProvider {

    ExtendedCommandProvider(Context context) {
        super(context);
    }

    @Override
    public ButtonLabel labelFor(int buttonID) {

        // These faces match the actions ScientificCommandMapper binds: btn_m_plus shows surd,
        // btn_fact square, btn_m_minus factorial, btn_m_recall log_n and btn_m_clear abs.
        switch (buttonID){
            default:
                // btn_clear, for example, still gets the base clear label.
                return super.labelFor(buttonID);
            case R.id.btn_m_plus:
                return new ButtonLabel(R.string.keyboard_function_surd, false);
            case R.id.btn_fact:
                return new ButtonLabel(R.string.keyboard_function_square, false);
            case R.id.btn_m_minus:
                return new ButtonLabel(R.string.keyboard_operator_factorial, false);
            case R.id.btn_m_recall:
                return new ButtonLabel(R.string.keyboard_function_log_n, false);
            case R.id.btn_m_clear:
                return new ButtonLabel(R.string.keyboard_function_abs, false);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_action_all, false);
        }
    }

    protected IllegalArgumentException getArgumentError() {
        return null;
    }

    public Exception exception;

    private Long getLongValue() {
        return null;
    }

    protected Exception secondaryException;

    protected UnknownError unknownError;

    private FileNotFoundException getFileError() {
        return null;
    }

    public FileDescriptor getFileDescriptor() {
        return null;
    }

    protected Character symbol;
}
