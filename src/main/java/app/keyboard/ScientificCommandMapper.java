/*
 * Action mapper for the scientific layout. Instead of reading each button's function from the
 * settings, getCommand binds fixed actions by button ID: surd, factorial, logN, abs, square and
 * percent. Each action calls the host's current KeyClickListener and returns its Boolean.
 * ScientificKeyHandler installs this mapper, and its CalculatorKeyHandler base asks it for
 * commands when a fact or memory button is clicked.
 */
package app.keyboard;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FilterInputStream;
import java.nio.ByteBuffer;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.function.ActionCallback;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;

class ScientificCommandMapper extends ButtonCommandMapper {
    ScientificCommandMapper(ScienceCalculatorActivity host) {
        super(host);
    }

    @Override
    public ButtonDescriptor getCommand(int id) {

        // Each call builds a new descriptor, so a button that is set up again gets a fresh
        // callback object.
        switch (id){
            default:
                // The parent looks the ID up in its settings map, which holds only btn_fact and
                // the four memory buttons. All five are caught by the cases here, so this path
                // returns null.
                return super.getCommand(id);
            case R.id.btn_m_plus:
                return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                    @Override
                    public Object convertView(Object widget, View invoker) {
                        // As in the parent mapper, convertView only forwards to execute.
                        return execute(widget, invoker);
                    }

                    public Boolean execute(Object widget, View invoker) {
                        // getCalculator resolves the listener through the host at press time.
                        return getCalculator().surd();
                    }});

            case R.id.btn_m_minus:
                return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                    @Override
                    public Object convertView(Object widget, View invoker) {
                        return execute(widget, invoker);
                    }

                    public Boolean execute(Object widget, View invoker) {
                        return getCalculator().factorial();
                    }
                });

            case R.id.btn_m_recall:
                return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                    @Override
                    public Object convertView(Object widget, View invoker) {
                        return execute(widget, invoker);
                    }

                    public Boolean execute(Object widget, View invoker) {
                        return getCalculator().logN();
                    }});

            case R.id.btn_m_clear:
                return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                    @Override
                    public Object convertView(Object widget, View invoker) {
                        return execute(widget, invoker);
                    }

                    public Boolean execute(Object widget, View invoker) {
                        return getCalculator().abs();
                    }
                });

            // btn_fact runs square here, in place of whatever label the settings hold for it.
            case R.id.btn_fact:
                return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                    @Override
                    public Object convertView(Object widget, View invoker) {
                        return execute(widget, invoker);
                    }

                    public Boolean execute(Object widget, View invoker) {
                        return getCalculator().square();
                    }});

            // btn_s_to_d has no preference key in the parent's map, so this case is its only
            // source of a command from a mapper.
            case R.id.btn_s_to_d:
                return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                    @Override
                    public Object convertView(Object widget, View invoker) {
                        return execute(widget, invoker);
                    }

                    public Boolean execute(Object widget, View invoker) {
                        return getCalculator().percent();
                    }});
        }
    }

    private FilterInputStream getFilterStream() {
        return null;
    }

    private ByteBuffer getByteBuffer() {
        return null;
    }

    private SecurityException getMissingError() {
        return null;
    }
}
