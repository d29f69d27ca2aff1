/*
 * Binds the calculator's variable keys. convertView casts its object to the activity and hands it
 * to bindKeys. bindKeys builds eight callbacks, each forwarding to one variable-input method of
 * the activity's input handler. It pairs them by index with eight button ids, attaching each
 * callback as the button's NORMAL-mode command and registering the button with the activity. It
 * then adds a SHIFT-mode command to the V and Z buttons, so those two keys carry two commands
 * each.
 */
package app.calc.menu;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.function.ActionCallback;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.ObjectStreamField;

public class VariableKeyBinder implements ActionCallback {

    protected IllegalStateException stateException;

    /**
     * Throws ClassCastException if obj is not a ScienceCalculatorActivity, since the cast happens
     * before any view check.
     */
    @Override
    public Object convertView(Object obj, View view) {
        return bindKeys((ScienceCalculatorActivity) obj, view);
    }

    /**
     * Returns Boolean false only when view is null; otherwise it returns true, even when none of
     * the buttons exist in the given view.
     */
    public Object bindKeys(final ScienceCalculatorActivity activity, View view) {
        if (view == null) {
            return false;
        }
        // Order matters: entry i is bound to the button ids[i] below, so index 2 pairs inputVarR
        // with btn_var_r. Reordering either array without the other rebinds keys to the wrong
        // variables.
        final ActionCallback[] cmds = {new ActionCallback() {
            // getInputHandler is called when the key is pressed, not at bind time, so the
            // activity's handler at that moment receives the input.
            public Boolean handle(Object obj, View view2) {
                return activity.getInputHandler().inputVarX();
            }

            @Override
            public Object convertView(Object obj, View view2) {
                return handle(obj, view2);
            }
        }, new ActionCallback() {
            public Boolean handle(Object obj, View view2) {
                return activity.getInputHandler().inputVarY();
            }

            @Override
            public Object convertView(Object obj, View view2) {
                return handle(obj, view2);
            }
        }, new ActionCallback() {
            public Boolean handle(Object obj, View view2) {
                return activity.getInputHandler().inputVarR();
            }

            @Override
            public Object convertView(Object obj, View view2) {
                return handle(obj, view2);
            }
        }, new ActionCallback() {
            public Boolean handle(Object obj, View view2) {
                return activity.getInputHandler().inputVarS();
            }

            @Override
            public Object convertView(Object obj, View view2) {
                return handle(obj, view2);
            }
        }, new ActionCallback() {
            public Boolean handle(Object obj, View view2) {
                return activity.getInputHandler().inputVarT();
            }

            @Override
            public Object convertView(Object obj, View view2) {
                return handle(obj, view2);
            }
        }, new ActionCallback() {
            public Boolean handle(Object obj, View view2) {
                return activity.getInputHandler().inputVarU();
            }

            @Override
            public Object convertView(Object obj, View view2) {
                return handle(obj, view2);
            }
        }, new ActionCallback() {
            public Boolean handle(Object obj, View view2) {
                return activity.getInputHandler().inputVarV();
            }

            @Override
            public Object convertView(Object obj, View view2) {
                return handle(obj, view2);
            }
        }, new ActionCallback() {
            public Boolean handle(Object obj, View view2) {
                return activity.getInputHandler().inputVarZ();
            }

            @Override
            public Object convertView(Object obj, View view2) {
                return handle(obj, view2);
            }
        }};
        int[] ids = {R.id.btn_var_x_2, R.id.btn_var_y_2, R.id.btn_var_r, R.id.btn_var_s, R.id.btn_var_t, R.id.btn_var_u, R.id.btn_var_v, R.id.btn_var_z};
        // The loop runs over ids, so cmds must have at least as many entries; both hold eight
        // here.
        for (int i = 0; i < ids.length; i++) {
            MultiButtonView multiBtn = (MultiButtonView) view.findViewById(ids[i]);
            // A button missing from this layout is skipped and is neither given a command nor
            // registered with the activity.
            if (multiBtn != null) {
                multiBtn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, cmds[i]));
                activity.registerButton(multiBtn);
            }
        }
        // V and Z are looked up again to add a SHIFT-mode command beside the NORMAL one the loop
        // attached. If btn_var_v is absent, this block is skipped.
        MultiButtonView btnV = (MultiButtonView) view.findViewById(R.id.btn_var_v);
        if (btnV != null) {
            btnV.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object obj, View view2) {
                    return activity.getInputHandler().inputShiftV();
                }

                @Override
                public Object convertView(Object obj, View view2) {
                    return handle(obj, view2);
                }
            }));
        }
        MultiButtonView btnZ = (MultiButtonView) view.findViewById(R.id.btn_var_z);
        if (btnZ != null) {
            btnZ.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object obj, View view2) {
                    return activity.getInputHandler().inputShiftZ();
                }

                @Override
                public Object convertView(Object obj, View view2) {
                    return handle(obj, view2);
                }
            }));
            // Both return paths give true, so the result does not show whether btnZ was found.
            return true;
        }
        return true;
    }

    public ProcessBuilder getProcessBuilder() {
        return null;
    }

    public ObjectStreamField getStreamField() {
        return null;
    }
}
