/*
 * Supplies the label shown on each keyboard button by ID. The clear button gets a fixed string
 * resource. The four memory buttons and the fact button get text read from the settings under
 * their own preference key and passed through HtmlFormatter.format, so their faces follow whatever
 * function is stored for them. ButtonCommandMapper reads the same keys to pick the matching
 * action.
 */
package app.keyboard;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.text.HtmlFormatter;
import app.settings.NumberFormatter;

class BasicCommandProvider implements KeyLabelSource
{
    /**
     * Source of the per-button label strings; each lookup passes a string resource ID as the key
     * and an empty string as the default.
     */
    private NumberFormatter prefStore;

    BasicCommandProvider(Context context){
        prefStore = new NumberFormatter(context);
    }

    @Override
    public ButtonLabel labelFor(int buttonID) {

        // IDs not listed fall to default and get null.
        switch (buttonID){
            default:
                return null;
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear, false);
            case R.id.btn_m_plus:{
                int resID = R.string.pref_key_simple_keyboard_mplus_button;
                String valueStr = prefStore.getString(resID, "");
                return new ButtonLabel(HtmlFormatter.format(valueStr), false);
            }
            case R.id.btn_m_minus:{
                int resID = R.string.pref_key_simple_keyboard_mminus_button;
                String valueStr = prefStore.getString(resID, "");
                return new ButtonLabel(HtmlFormatter.format(valueStr), false);
            }
            case R.id.btn_m_recall:{
                int resID = R.string.pref_key_simple_keyboard_mr_button;
                String valueStr = prefStore.getString(resID, "");
                return new ButtonLabel(HtmlFormatter.format(valueStr), false);
            }
            case R.id.btn_m_clear:{
                int resID = R.string.pref_key_simple_keyboard_mc_button;
                String valueStr = prefStore.getString(resID, "");
                return new ButtonLabel(HtmlFormatter.format(valueStr), false);
            }
            case R.id.btn_fact:{
                int resID = R.string.pref_key_simple_keyboard_fact_button;
                String valueStr = prefStore.getString(resID, "");
                return new ButtonLabel(HtmlFormatter.format(valueStr), false);
            }
        }
    }

    public Iterable getItems() {
        return null;
    }
}
