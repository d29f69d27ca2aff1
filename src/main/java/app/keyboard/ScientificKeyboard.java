/*
 * Wires the multi-mode keys of the scientific layout to calculator commands. The constructor
 * installs KeyLabelTable for key labels. Each bind method takes a MultiButtonView that may be null
 * and builds a fresh ordered list of ButtonDescriptors, each pairing a ButtonMode with an
 * ActionCallback. It stores the list on the view with setCommands and only then calls
 * applyCommands. Every callback forwards to getCalculator() and returns either false or the
 * Boolean the calculator call gives back. bindDigitKeys and bindOperatorKeys build no list of
 * their own and pass their views to other base-class binders.
 */
package app.keyboard;

import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.function.ActionCallback;
import app.math.symbol.VariableRegistry;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;
import math.expr.token.Token;

import java.util.ArrayList;

/**
 * Extended keyboard definition for the fx-991ES layout.
 */
public class ScientificKeyboard extends BaseKeyboard {
    public ScientificKeyboard(ScienceCalculatorActivity activity) {
        super(activity);
        // The label table is assigned only after the base constructor has returned, so the base
        // constructor cannot reach KeyLabelTable through this field. Any label lookup made during
        // that constructor uses whatever table the field held then.
        labelTable = new KeyLabelTable(activity);
    }

    @Override
    public void onKeyClick(View source, int token) {
        // Adds nothing to the base handling; every click goes through BaseKeyboard.onKeyClick
        // unchanged.
        super.onKeyClick(source, token);
    }

    /**
     * Configures the key that inserts the X variable.
     */
    @Override
    protected void bindInputKeys(MultiButtonView input) {
        // A layout without this view passes null, and the key is then left unbound with no error.
        if (input != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    // Inserts a one-element token array holding the X variable at the current
                    // input position. Like the other commands on this key, it reports false
                    // whatever the insertion did.
                    getCalculator().insertTokens(new Token[] {VariableRegistry.variableX()});
                    return false;
                }
            }));
            // The SHIFT and ALPHA rows only flip the calculator's modifier state and insert
            // nothing.
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().toggleShift();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().toggleAlpha();
                    return false;
                }
            }));
            // The view holds the list before applyCommands runs, so applyCommands works from the
            // list just built.
            input.setCommands(commands);
            applyCommands(input);
        }
    }

    /**
     * Delegates to the base memory key binding.
     */
    @Override
    protected void bindDigitKeys(MultiButtonView digits) {
        // This is a non-virtual super call, so the digit view is bound by
        // BaseKeyboard.bindMemoryKeys, not by the bindMemoryKeys override in this class.
        super.bindMemoryKeys(digits);
    }

    /**
     * Delegates to the base digit key binding.
     */
    @Override
    protected void bindOperatorKeys(MultiButtonView operators) {
        // The operator view is bound by the base class's digit-key binding, and this class adds no
        // commands to it.
        super.bindDigitKeys(operators);
    }

    /**
     * Configures the memory key.
     */
    @Override
    protected void bindMemoryKeys(MultiButtonView memory) {
        // The memory key gets a single NORMAL descriptor, so this key has no SHIFT, ALPHA or STORE
        // row.
        if (memory != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    // Passes the clicked View to handleKey so the calculator can tell which key
                    // fired, and returns its Boolean unchanged.
                    return getCalculator().handleKey(arg2);
                }
            }));
            memory.setCommands(commands);
            applyCommands(memory);
        }
    }

    /**
     * Configures the trigonometric function and angle-unit key.
     */
    @Override
    protected void bindTrigKeys(MultiButtonView trigonometry) {
        if (trigonometry != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    // NORMAL only reads the current angle unit and returns it; it changes no
                    // state. Switching the unit is done by the SHIFT row below.
                    return getCalculator().isRadianMode();
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().toggleRadian();
                    return false;
                }
            }));
            trigonometry.setCommands(commands);
            applyCommands(trigonometry);
        }
    }

    /**
     * Configures the statistics key.
     */
    @Override
    protected void bindStatKeys(MultiButtonView statistics) {
        // Four descriptors: NORMAL and SHIFT always return false, while ALPHA and STORE return the
        // calculator's result.
        if (statistics != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressStat();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressStatShift();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    return getCalculator().pressStatAlpha();
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.STORE, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    // STORE makes the same pressStatAlpha call as ALPHA, so on this key the two
                    // modes behave the same.
                    return getCalculator().pressStatAlpha();
                }
            }));
            statistics.setCommands(commands);
            applyCommands(statistics);
        }
    }

    /**
     * Configures the algebra key.
     */
    @Override
    protected void bindAlgebraKeys(MultiButtonView algebra) {
        // Unlike the statistics key, NORMAL here returns pressAlgebra's result; only the SHIFT row
        // discards its call's result and returns false.
        if (algebra != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    return getCalculator().pressAlgebra();
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressAlgebraShift();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    return getCalculator().pressAlgebraAlpha();
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.STORE, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    // STORE repeats the ALPHA call, so both modes return pressAlgebraAlpha's
                    // result.
                    return getCalculator().pressAlgebraAlpha();
                }
            }));
            algebra.setCommands(commands);
            applyCommands(algebra);
        }
    }

    /**
     * Configures the constant action key.
     */
    @Override
    protected void bindConstantKeys(MultiButtonView constants) {
        // Three descriptors and no STORE row. NORMAL always returns false, while SHIFT and ALPHA
        // pass on the calculator's Boolean.
        if (constants != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressConstant();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    return getCalculator().pressConstantShift();
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    return getCalculator().pressConstantAlpha();
                }
            }));
            constants.setCommands(commands);
            applyCommands(constants);
        }
    }

    /**
     * Configures the unit conversion key.
     */
    @Override
    protected void bindConversionKeys(MultiButtonView conversion) {
        // NORMAL returns pressConversion's result; SHIFT and ALPHA call their handlers and always
        // return false.
        if (conversion != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    return getCalculator().pressConversion();
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressConversionShift();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressConversionAlpha();
                    return false;
                }
            }));
            conversion.setCommands(commands);
            applyCommands(conversion);
        }
    }

    /**
     * Configures the matrix key.
     */
    @Override
    protected void bindMatrixKeys(MultiButtonView matrix) {
        // All four rows return false, so this key never reports the calculator's outcome through
        // the callback.
        if (matrix != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressMatrix();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressMatrixShift();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressMatrixAlpha();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.STORE, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    // STORE makes the same call as ALPHA.
                    getCalculator().pressMatrixAlpha();
                    return false;
                }
            }));
            matrix.setCommands(commands);
            applyCommands(matrix);
        }
    }

    /**
     * Configures the vector key.
     */
    @Override
    protected void bindVectorKeys(MultiButtonView vector) {
        // Built the same way as the matrix key: four rows, each returning false, with STORE making
        // the ALPHA call.
        if (vector != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressVector();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressVectorShift();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressVectorAlpha();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.STORE, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    // STORE makes the same call as ALPHA.
                    getCalculator().pressVectorAlpha();
                    return false;
                }
            }));
            vector.setCommands(commands);
            applyCommands(vector);
        }
    }

    /**
     * Configures the edit key and its output type selector.
     */
    @Override
    protected void bindEditKeys(MultiButtonView edit) {
        // Descriptors are added in the order NORMAL, ALPHA, STORE, SHIFT. The other keys in this
        // class add SHIFT before ALPHA.
        if (edit != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    // NORMAL only returns whether the output can be edited, the same check the
                    // output-type view uses below.
                    return getCalculator().canEditOutput();
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressEditAlpha();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.STORE, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressEditAlpha();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    return getCalculator().pressEditShift();
                }
            }));
            edit.setCommands(commands);
            applyCommands(edit);
        }

        // The output-type view is looked up on the activity outside the edit null check, so it is
        // bound even when the edit view is absent. findViewById returns null when the layout lacks
        // that id.
        MultiButtonView outputType = getActivity().findViewById(R.id.txt_output_type);
        if (outputType != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    // Gives the output-type view the same single NORMAL command as the edit key,
                    // so tapping either one runs the same canEditOutput check.
                    return getCalculator().canEditOutput();
                }
            }));
            outputType.setCommands(commands);
            applyCommands(outputType);
        }
    }

    /**
     * Configures cursor navigation keys.
     */
    @Override
    protected void bindNavigationKeys(MultiButtonView navigation) {
        // Three descriptors, NORMAL, SHIFT and ALPHA, each calling its navigation handler and
        // returning false. There is no STORE row.
        if (navigation != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressNavigation();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressNavigationShift();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback() {
                @Override
                public Boolean convertView(Object arg1, View arg2) {
                    getCalculator().pressNavigationAlpha();
                    return false;
                }
            }));
            navigation.setCommands(commands);
            applyCommands(navigation);
        }
    }
}
