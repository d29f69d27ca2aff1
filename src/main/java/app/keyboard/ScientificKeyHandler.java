/*
 * Keyboard handler for the scientific layout. Its constructor first runs CalculatorKeyHandler's,
 * then replaces the label source and the mapper with ExtendedCommandProvider and
 * ScientificCommandMapper. As a result, the inherited click handling for the fact and memory
 * buttons uses the fixed scientific actions. It intercepts btn_s_to_d and appends a command that
 * reports whether the active listener is a valid unit selection. Every other ID passes to the
 * parent.
 */
package app.keyboard;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.File;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.keyboard.KeyClickListener;
import app.function.ActionCallback;
import app.unitconverter.display.UnitSelectionListener;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

public class ScientificKeyHandler extends CalculatorKeyHandler {

    protected AbstractMethodError abstractError;

    public ScientificKeyHandler(ScienceCalculatorActivity activity) {
        super(activity);
        labelSource = new ExtendedCommandProvider(activity.getHostContext());
        keyboardMapper = new ScientificCommandMapper(activity);
    }

    private File getFile() {
        return null;
    }

    /**
     * Private, so it does not override the parent's method of the same name; the parent's
     * onKeyClick still calls its own version.
     */
    private void attachFactCommand(MultiButtonView button){

        if(button == null){
            return;
        }

        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
            @Override
            public Object convertView(Object widget, View invoker) {
                return execute(widget, invoker);
            }

            public Boolean execute(Object widget, View invoker) {

                KeyClickListener keyListener = getActiveListener();

                // Only a UnitSelectionListener can answer; any other listener, null included,
                // gives false.
                if(keyListener instanceof UnitSelectionListener){
                    return ((UnitSelectionListener) keyListener).isValid();
                }

                return false;
            }
        }));

        setUpButton(button);
    }

    private IllegalThreadStateException threadStateError;

    private CharSequence label;

    public NegativeArraySizeException getProcessBuilderError() {
        return null;
    }

    public InternalError internalError;

    public Error getError() {
        return null;
    }

    @Override
    public void onKeyClick(View invoker, int buttonId) {

        if(buttonId == R.id.btn_s_to_d){
            attachFactCommand((MultiButtonView)invoker.findViewById(buttonId));
            return;
        }

        super.onKeyClick(invoker, buttonId);
    }

    public Short getShortValue() {
        return null;
    }
}
