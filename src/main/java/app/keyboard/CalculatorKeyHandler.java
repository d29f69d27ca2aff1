/*
 * Keyboard handler for the basic calculator layout, built on BaseKeyboard. Its constructor
 * installs BasicCommandProvider as the label source and ButtonCommandMapper for actions. On a
 * click, the fact and memory buttons have their command list rebuilt from the mapper and skip the
 * base handling. The percent button gets a percent command appended before the base handling runs.
 * Every other ID goes straight to the base class.
 */
package app.keyboard;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FilterReader;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.function.ActionCallback;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

public class CalculatorKeyHandler extends BaseKeyboard {

    /**
     * Package-visible and not final so that ScientificKeyHandler can swap in its own mapper after
     * this constructor runs.
     */
    ButtonCommandMapper keyboardMapper;

    protected FilterReader filterReader;

    public LineNumberReader lineReader;

    public ByteBuffer byteBuffer;

    public StreamTokenizer tokenizer;

    public CalculatorKeyHandler(ScienceCalculatorActivity activity) {
        super(activity);
        labelSource = new BasicCommandProvider(activity.getHostContext());
        keyboardMapper = new ButtonCommandMapper(activity);
    }

    public StringWriter getStringWriter() {
        return null;
    }

    public UnsupportedClassVersionError getClassVersionError() {
        return null;
    }

    private ProcessBuilder getProcessBuilder() {
        return null;
    }

    protected InterruptedIOException getInterruptedError() {
        return null;
    }

    /**
     * Replaces the button's commands with a list of zero or one entries, so a button whose stored
     * label matches nothing ends up with an empty list; the base class then wires the button up. A
     * null view, which findViewById returns when no view has the ID, is ignored.
     */
    private void attachFactCommand(MultiButtonView button){

        if(button == null){
            return;
        }

        ArrayList<ButtonDescriptor> buttonCommands = new ArrayList<>();
        ButtonDescriptor command = keyboardMapper.getCommand(button.getId());

        if(command != null){
            buttonCommands.add(command);
        }

        button.setCommands(buttonCommands);
        setUpButton(button);
    }

    private void attachPercentCommand(MultiButtonView button){

        ButtonDescriptor command = new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Object convertView(Object widget, View invoker) {
                return execute(widget, invoker);
            }

            public Boolean execute(Object widget, View invoker) {
                return getActiveListener().percent();
            }
        });

        // addCommands appends to the button's existing commands, whereas setCommands in
        // attachFactCommand replaces them.
        button.addCommands(command);
        setUpButton(button);
    }

    @Override
    public void onKeyClick(View invoker, int buttonId) {

        if(buttonId == R.id.btn_fact){
            attachFactCommand((MultiButtonView)invoker.findViewById(buttonId));
            return;
        }

        if(buttonId == R.id.btn_percent){
            attachPercentCommand((MultiButtonView)invoker.findViewById(buttonId));
            super.onKeyClick(invoker, buttonId);
            return;
        }

        switch (buttonId){
            default:
                super.onKeyClick(invoker, buttonId);
                return;
            case R.id.btn_m_plus:
            case R.id.btn_m_minus:
            case R.id.btn_m_clear:
            case R.id.btn_m_recall:{
                attachFactCommand((MultiButtonView)invoker.findViewById(buttonId));
                return;
            }
        }
    }
}
