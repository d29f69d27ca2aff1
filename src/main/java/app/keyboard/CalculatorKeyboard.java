/*
 * Binds calculator-model actions to the sqrt key and the digit keys one to four, with one action
 * per press mode. Each bind method builds a list of ButtonDescriptor entries that pair a
 * ButtonMode with an ActionCallback. It then looks the key up by id in the given view and, if the
 * key is found, hands it the list and passes it to setupButton. The update methods do the same for
 * a key they receive directly, with an alternate set of actions. Every callback reaches the model
 * through getCalculatorModel, and the key captions come from the KeyDefinitionProvider set in the
 * constructor.
 */
package app.keyboard;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.math.BigInteger;
import java.util.ArrayList;

import app.engine.CalculatorModel;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.keyboard.KeyClickListener;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;
import app.function.ActionCallback;
import calc.ops.Evaluator;

/*
 * Keyboard whose sqrt and digit keys are bound to custom commands of the calculator model
 */
public class CalculatorKeyboard extends BaseKeyboard {
    protected Number number;
    private BigInteger bigInteger;

    /**
     * Replaces labelSource after the base constructor has run, so KeyDefinitionProvider supplies
     * the captions, including the 8bit to 64bit hints on digits one to four.
     */
    public CalculatorKeyboard(ScienceCalculatorActivity context) {
        super(context);
        labelSource = new KeyDefinitionProvider();
    }

    /**
     * Casts the base model to CalculatorModel. If the base holds a model of any other type, this
     * throws ClassCastException, and every key callback here goes through this cast each time it
     * fires.
     */
    public CalculatorModel getCalculatorModel() {
        return (CalculatorModel) super.getModel();
    }

    /**
     * Binds NORMAL, SHIFT and ALPHA actions for the sqrt key, each forwarding to the matching
     * model press and returning a fixed false.
     */
    @Override
    protected void bindSqrtButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();

        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean convertView(Object param, View view) {
                getCalculatorModel().pressSqrt();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean convertView(Object param, View button) {
                getCalculatorModel().pressShiftSqrt();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback() {
            public Boolean convertView(Object param, View button) {
                getCalculatorModel().pressAlphaSqrt();
                return false;
            }
        }));
        // If the layout has no btn_sqrt, the key is left unbound and the descriptors built above
        // are dropped.
        MultiButtonView sqrt = view.findViewById(R.id.btn_sqrt);
        if (sqrt != null) {
            sqrt.setCommands(commands);
            setupButton(sqrt);
        }
    }

    /**
     * Builds a list with only a NORMAL entry, so no SHIFT or ALPHA action comes with it. That
     * action returns pressAltSqrt's own result instead of a fixed false, and a null key is
     * ignored.
     */
    @Override
    protected void updateSqrtButton(MultiButtonView sqrt) {
        if (sqrt != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean convertView(Object param, View view) {
                    return getCalculatorModel().pressAltSqrt();
                }
            }));
            sqrt.setCommands(commands);
            setupButton(sqrt);
        }
    }

    /**
     * For digit one, NORMAL enters the digit. SHIFT sets the evaluator width to BIT_8 and returns
     * setBitWidth's result, which matches the 8bit caption KeyDefinitionProvider puts in this
     * key's second slot. Digits two, three and four follow the same pattern with BIT_16, BIT_32
     * and BIT_64.
     */
    @Override
    protected void bindOneButton(View view) {

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean convertView(Object param, View view) {
                getCalculatorModel().pressOne();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean convertView(Object param, View view) {
                return getCalculatorModel().setBitWidth(Evaluator.BitWidth.BIT_8);
            }
        }));

        MultiButtonView sqrt = view.findViewById(R.id.btn_one);
        if (sqrt != null) {
            sqrt.setCommands(commands);
            setupButton(sqrt);
        }
    }

    /**
     * In the alternate set for digit one, NORMAL returns pressAltOne's result and SHIFT calls
     * pressShiftAltOne, then returns false. No ALPHA action is bound.
     */
    @Override
    protected void updateOneButton(MultiButtonView sqrt) {
        if (sqrt != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean convertView(Object param, View view) {
                    return getCalculatorModel().pressAltOne();
                }
            }));

            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean convertView(Object param, View view) {
                    getCalculatorModel().pressShiftAltOne();
                    return false;
                }
            }));
            sqrt.setCommands(commands);
            setupButton(sqrt);
        }
    }

    /**
     * Has the same layout as bindOneButton, with SHIFT selecting BIT_16 to match the 16bit
     * caption.
     */
    @Override
    protected void bindTwoButton(View view) {

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean convertView(Object param, View view) {
                getCalculatorModel().pressTwo();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean convertView(Object param, View view) {
                return getCalculatorModel().setBitWidth(Evaluator.BitWidth.BIT_16);
            }
        }));

        MultiButtonView sqrt = view.findViewById(R.id.btn_two);
        if (sqrt != null) {
            sqrt.setCommands(commands);
            setupButton(sqrt);
        }
    }

    /**
     * Alternate set for digit two: NORMAL returns pressAltTwo's result, and SHIFT returns false
     * after pressShiftAltTwo.
     */
    @Override
    protected void updateTwoButton(MultiButtonView sqrt) {
        if (sqrt != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean convertView(Object param, View view) {
                    return getCalculatorModel().pressAltTwo();
                }
            }));

            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean convertView(Object param, View view) {
                    getCalculatorModel().pressShiftAltTwo();
                    return false;
                }
            }));
            sqrt.setCommands(commands);
            setupButton(sqrt);
        }
    }

    /**
     * Has the same layout as bindOneButton, with SHIFT selecting BIT_32 to match the 32bit
     * caption.
     */
    @Override
    protected void bindThreeButton(View view) {

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean convertView(Object param, View view) {
                getCalculatorModel().pressThree();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean convertView(Object param, View view) {
                return getCalculatorModel().setBitWidth(Evaluator.BitWidth.BIT_32);
            }
        }));

        MultiButtonView button = view.findViewById(R.id.btn_three);
        if (button != null) {
            button.setCommands(commands);
            setupButton(button);
        }
    }

    /**
     * Alternate set for digit three: NORMAL returns pressAltThree's result, and SHIFT returns
     * false after pressShiftAltThree.
     */
    @Override
    protected void updateThreeButton(MultiButtonView sqrt) {
        if (sqrt != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean convertView(Object param, View view) {
                    return getCalculatorModel().pressAltThree();
                }
            }));

            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean convertView(Object param, View view) {
                    getCalculatorModel().pressShiftAltThree();
                    return false;
                }
            }));
            sqrt.setCommands(commands);
            setupButton(sqrt);
        }
    }

    /**
     * Has the same layout as bindOneButton, with SHIFT selecting the widest width, BIT_64, to
     * match the 64bit caption.
     */
    @Override
    protected void bindFourButton(View view) {

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
            public Boolean convertView(Object param, View view) {
                getCalculatorModel().pressFour();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
            public Boolean convertView(Object param, View view) {
                return getCalculatorModel().setBitWidth(Evaluator.BitWidth.BIT_64);
            }
        }));

        MultiButtonView sqrt = view.findViewById(R.id.btn_four);
        if (sqrt != null) {
            sqrt.setCommands(commands);
            setupButton(sqrt);
        }
    }

    private Runnable createRunnable() {
        return null;
    }

    protected InstantiationException getError() {
        return null;
    }

    protected Character getSymbol() {
        return null;
    }

    /**
     * Narrows the base accessor so that it returns the calculator model. getCalculatorModel calls
     * super.getModel rather than getModel, and that keeps this override from calling itself
     * without end.
     */
    @Override
    public KeyClickListener getModel() {
        return getCalculatorModel();
    }
}
