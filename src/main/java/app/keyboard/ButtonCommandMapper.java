/*
 * Turns a button ID into the action the button runs when its function is configurable. getCommand
 * maps the ID to a preference key and reads the stored label. commandForLabel compares that label
 * with the localized function names and builds a ButtonDescriptor whose callback calls the
 * matching method on the host's current KeyClickListener. BasicCommandProvider reads the same five
 * preference keys for the button faces, so label and action come from one stored value. Buttons
 * outside the map, and labels that match no known name, yield null.
 */
package app.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.CharArrayReader;
import java.io.Writer;
import java.util.HashMap;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.keyboard.KeyClickListener;
import app.function.ActionCallback;
import app.settings.NumberFormatter;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;

class ButtonCommandMapper {

    private CharArrayReader charReader;

    /**
     * Context from the host, used to resolve the localized function names that commandForLabel
     * compares against.
     */
    private Context context;

    /**
     * Settings reader holding the stored label of each configurable button.
     */
    private NumberFormatter prefStore;

    /**
     * Kept so getCalculator can ask for the key listener on every call instead of caching one.
     */
    private ScienceCalculatorActivity host;

    /**
     * Maps a button view ID to the string resource ID of the preference key that stores its
     * function; the constructor fills it once with the five configurable buttons.
     */
    private HashMap<Integer, Integer> buttonLabelIds;

    /**
     * Turns off the lint check that suggests SparseArray for the int-keyed HashMap built here.
     */
    @SuppressLint("UseSparseArrays")
    ButtonCommandMapper(ScienceCalculatorActivity host) {
        this.host = host;
        prefStore = new NumberFormatter(host.getHostContext());
        context = host.getHostContext();
        buttonLabelIds = new HashMap<>();
        buttonLabelIds.put(R.id.btn_fact, R.string.pref_key_simple_keyboard_fact_button);
        buttonLabelIds.put(R.id.btn_m_plus, R.string.pref_key_simple_keyboard_mplus_button);
        buttonLabelIds.put(R.id.btn_m_minus, R.string.pref_key_simple_keyboard_mminus_button);
        buttonLabelIds.put(R.id.btn_m_clear, R.string.pref_key_simple_keyboard_mc_button);
        buttonLabelIds.put(R.id.btn_m_recall, R.string.pref_key_simple_keyboard_mr_button);
    }

    /**
     * Matches the label against each known function name in turn and returns a new descriptor for
     * the first equal one, or null when none is equal. The names are fetched with
     * context.getString on every call, so they follow the current locale. The label must not be
     * null, since equals is called on it.
     */
    private ButtonDescriptor commandForLabel(String label) {

        if (label.equals(context.getString(R.string.keyboard_function_prime_factor))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    // convertView only forwards to execute, so the caller receives execute's
                    // Boolean.
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    // getCalculator is called when the button is pressed, not when the descriptor
                    // is built, so the action reaches whichever listener the host holds at that
                    // moment.
                    return getCalculator().primeFactor();
                }
            });
        }

        // The four memory names follow; each of their descriptors returns the listener's own
        // Boolean result.
        if (label.equals(context.getString(R.string.keyboard_m_plus))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    return getCalculator().memoryPlus();
                }
            });
        }

        if (label.equals(context.getString(R.string.keyboard_m_minus))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    return getCalculator().memoryMinus();
                }
            });
        }

        if (label.equals(context.getString(R.string.keyboard_m_clear))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    return getCalculator().memoryClear();
                }
            });
        }

        if (label.equals(context.getString(R.string.keyboard_m_recall))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    return getCalculator().memoryRecall();
                }
            });
        }

        // Each trigonometric name, direct and inverse, gets its own descriptor. Because the first
        // match wins, the order of the checks matters only if two resource strings were equal.
        if(label.equals(context.getString(R.string.keyboard_function_sin))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    getCalculator().sin();
                    // The trigonometric actions discard the listener call's outcome and return
                    // false, unlike the memory, factor and log actions.
                    return false;
                }
            });
        }

        if(label.equals(context.getString(R.string.keyboard_function_arcsin))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    getCalculator().arcsin();
                    return false;
                }
            });
        }

        if(label.equals(context.getString(R.string.keyboard_function_cos))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    getCalculator().cos();
                    return false;
                }
            });
        }

        if(label.equals(context.getString(R.string.keyboard_function_arccos))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    getCalculator().arccos();
                    return false;
                }
            });
        }

        if(label.equals(context.getString(R.string.keyboard_function_tan))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    getCalculator().tan();
                    return false;
                }
            });
        }

        if(label.equals(context.getString(R.string.keyboard_function_arctan))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    getCalculator().arctan();
                    return false;
                }
            });
        }

        if(label.equals(context.getString(R.string.keyboard_function_cot))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    getCalculator().cot();
                    return false;
                }
            });
        }

        if(label.equals(context.getString(R.string.keyboard_function_arccot))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    getCalculator().arccot();
                    return false;
                }
            });
        }

        // ln and log10 pass through the listener's Boolean result, like the memory actions.
        if(label.equals(context.getString(R.string.keyboard_function_ln))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    return getCalculator().naturalLog();
                }
            });
        }

        if(label.equals(context.getString(R.string.keyboard_function_log10))){
            return new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Object convertView(Object widget, View invoker) {
                    return execute(widget, invoker);
                }

                public Boolean execute(Object widget, View invoker) {
                    return getCalculator().log10();
                }
            });
        }

        // Reached when the stored label equals none of the names above; getCommand passes this
        // null straight to its caller.
        return null;
    }

    protected Writer getWriter() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    private ClassNotFoundException getMissingError() {
        return null;
    }

    /**
     * Returns the host's key listener fresh on each call; the action callbacks use it at press
     * time.
     */
    protected KeyClickListener getCalculator() {
        return host.getKeyListener();
    }

    public InstantiationError getInstantiationError() {
        return null;
    }

    /**
     * Example: for btn_m_plus the map gives the mplus preference key. If the string stored there
     * equals the keyboard_m_plus string, commandForLabel returns a descriptor that calls
     * memoryPlus. An ID not in the map, such as btn_clear, returns null without reading the
     * settings.
     */
    public ButtonDescriptor getCommand(int id) {

        // get returns null for unmapped IDs, and the check below turns that into a null result.
        Integer labelId = buttonLabelIds.get(id);

        if(labelId != null){
            // the function of a configurable button is stored in the settings
            String label = prefStore.getString(labelId, "");
            return commandForLabel(label);
        }

        return null;
    }
}
