/*
 * Hosts the calculator's keys and turns each press into mode changes, page switches, menu commands
 * or input for the current listener. onViewCreated builds the keyboard, registers every
 * MultiButtonView with an id, binds the keys and, when the layout has a pager, attaches the menus
 * to the second page. Every registered key shares one click listener that calls inputKey, which
 * reports the press, toggles shift or alpha, switches pages, and otherwise runs the key's own
 * command or passes it to the keyboard. The shared buttonMode is pushed to the keyboard and to
 * every registered key whenever it changes. setHost, setInputListener and setKeyClickListener all
 * replace the one input listener that setExpressions and isEditing read.
 */
package app.calc.keyboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.calc.menu.CalculusMenu;
import app.calc.menu.ComplexMenu;
import app.calc.menu.FuncListMenu;
import app.calc.menu.LogicMenu;
import app.calc.menu.MathMenu;
import app.calc.menu.VariableKeyBinder;
import app.calc.menu.VectorMatrixMenu;
import app.engine.CalculatorModel;
import app.function.ActionCallback;
import app.keyboard.BaseKeyboard;
import app.keyboard.KeyClickListener;
import app.keyboard.ScientificKeyboard;
import app.model.ExpressionList;
import app.presenter.PresenterContract;
import app.presenter.keypad.input.KeyInputListener;
import app.ui.lists.PadPagerAdapter;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

/**
 * The full keyboard of the main screen. It is the keypad side of the presenter: a pressed key (or
 * a hardware key the presenter maps) goes to the input listener, which the keyboard creates for
 * the presenter that registers itself through setHost.
 */
public class KeyboardFragment extends Fragment implements PresenterContract.DisplayView {
    /**
     * Argument key of the enabled flag; isEnabled treats a missing flag or missing arguments as
     * enabled.
     */
    private static final String ARG_ENABLED = "KEY_ENABLED";

    /**
     * Every registered key, held once, so mode changes and font scaling reach all of them.
     */
    private final List<MultiButtonView> buttonViews = new ArrayList<>();
    /** Keys that run their own commands (the menus' keys) instead of going to the input. */
    private final Set<MultiButtonView> commandKeys = new HashSet<>();
    private ViewPager pager;
    private KeyClickListener inputListener;
    private KeyInputListener clickListener;
    private BaseKeyboard keyboard;
    private ButtonMode buttonMode = ButtonMode.NORMAL;

    /**
     * One listener serves every key; it routes by the clicked view's id, so a key needs an id to
     * be handled.
     */
    private final View.OnClickListener keyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            inputKey(v.getId());
        }
    };

    public static KeyboardFragment create(boolean enabled) {
        KeyboardFragment fragment = new KeyboardFragment();
        // The flag goes into the arguments rather than a field because the fragment's arguments
        // are restored when the system recreates it.
        fragment.setArguments(arguments(enabled));
        return fragment;
    }

    protected static Bundle arguments(boolean enabled) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_ENABLED, enabled);
        return args;
    }

    public String getFragmentTag() {
        return "FullKeyboardFragment";
    }

    protected int getLayoutId() {
        return R.layout.fragment_keyboard;
    }

    protected BaseKeyboard createKeyboard(ScienceCalculatorActivity activity) {
        return new ScientificKeyboard(activity);
    }

    protected boolean isEnabled() {
        return getArguments() == null || getArguments().getBoolean(ARG_ENABLED, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScienceCalculatorActivity activity = (ScienceCalculatorActivity) getActivity();
        keyboard = createKeyboard(activity);
        // onViewCreated can run again for a new view, so keys of the old view are dropped before
        // the new ones are collected.
        buttonViews.clear();
        commandKeys.clear();
        // Keys found in the layout are registered as plain input keys; only addButtonView with
        // hasCommands makes one a command key.
        collectButtons(view);
        keyboard.bindKeys(view);
        // Layouts without a pager get no second page and no menu commands, and the page-switch
        // keys then fall through to the keyboard.
        pager = view.findViewById(R.id.keyboard_pager);
        if (pager != null) {
            pager.setAdapter(new PadPagerAdapter(this));
            bindMenus(activity, view.findViewById(R.id.pad_right));
        }
    }

    /** The second page's keys get the commands of the menus. */
    private static void bindMenus(ScienceCalculatorActivity activity, View pad) {
        // Each menu binds its keys on the right pad through convertView, given the activity and
        // that pad.
        ActionCallback[] menus = {new CalculusMenu(activity), new ComplexMenu(activity), new FuncListMenu(activity),
                new LogicMenu(activity), new MathMenu(activity), new VectorMatrixMenu(activity), new VariableKeyBinder()};
        for (ActionCallback menu : menus) {
            menu.convertView(activity, pad);
        }
    }

    private void collectButtons(View view) {
        // Keys without an id are skipped, since inputKey looks keys up by id.
        if (view instanceof MultiButtonView && view.getId() != View.NO_ID) {
            addButtonView((MultiButtonView) view, false);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectButtons(group.getChildAt(i));
            }
        }
    }

    /** A key was pressed, on the screen or mapped from a hardware key. */
    @Override
    public void inputKey(int keycode) {
        View root = getView();
        // A press before the view and keyboard exist, or after the view is gone, is dropped.
        if (root == null || keyboard == null) {
            return;
        }
        View key = root.findViewById(keycode);
        // The click listener hears every press first, including shift, alpha and page keys.
        if (clickListener != null) {
            clickListener.onKeyInput(key, keycode);
        }
        if (keycode == R.id.btn_shift || keycode == R.id.btn_shift2) {
            // Shift toggles: from SHIFT it returns to NORMAL, from NORMAL or ALPHA it goes to
            // SHIFT, so alpha then shift ends in SHIFT; alpha works the same way.
            setButtonMode(buttonMode == ButtonMode.SHIFT ? ButtonMode.NORMAL : ButtonMode.SHIFT);
            return;
        }
        if (keycode == R.id.btn_alpha || keycode == R.id.btn_alpha2) {
            setButtonMode(buttonMode == ButtonMode.ALPHA ? ButtonMode.NORMAL : ButtonMode.ALPHA);
            return;
        }
        if (pager != null && (keycode == R.id.btn_main_keyboard || keycode == R.id.btn_secondary_keyboard)) {
            pager.setCurrentItem(keycode == R.id.btn_main_keyboard ? 0 : 1);
            return;
        }
        // The mode before the key is handled, compared after it to see whether the key set a new
        // mode.
        ButtonMode pressedIn = buttonMode;
        if (key instanceof MultiButtonView && commandKeys.contains(key)) {
            MultiButtonView button = (MultiButtonView) key;
            // The command key gets the mode it was pressed in before isVisible is called on it;
            // the returned value is not used.
            button.setMode(buttonMode);
            button.isVisible();
        } else {
            // Every other key, including keys not found in the view, goes to the keyboard by its
            // id.
            keyboard.onKeyClick(root, keycode);
        }
        // a key that set a mode (STO, RCL) keeps it for the next key
        if (buttonMode != ButtonMode.NORMAL && buttonMode == pressedIn) {
            // Example: after shift, sin leaves the mode at SHIFT, which matches pressedIn, so it
            // returns to NORMAL; a key that switched the mode keeps the new one.
            setButtonMode(ButtonMode.NORMAL);
        }
    }

    @Override
    public void setExpressions(ExpressionList expressionList) {
        // Only these two listener types take an input; any other listener ignores it.
        if (inputListener instanceof CalculatorModel) {
            ((CalculatorModel) inputListener).setExpressions(expressionList);
        } else if (inputListener instanceof app.ui.listener.ModeKeyListener) {
            // a mode's own key handler (matrix cell, solver coefficient) edits the given input
            ((app.ui.listener.ModeKeyListener<?, ?>) inputListener).setExpression(expressionList);
        }
    }

    /** A history entry's input to edit again. */
    public void setInput(ExpressionList input) {
        setExpressions(input);
        // After the input is replaced the listener is refreshed so it shows it; with no listener
        // nothing happens.
        if (inputListener != null) {
            inputListener.refresh();
        }
    }

    @Override
    public void setButtonMode(ButtonMode mode) {
        // The mode is stored first, so keys registered later start in it too.
        buttonMode = mode;
        if (keyboard != null) {
            keyboard.setMode(mode);
        }
        for (MultiButtonView button : buttonViews) {
            button.setMode(mode);
        }
    }

    @Override
    public void setButtonView(MultiButtonView buttonView) {
        // A key given here is a plain input key, without commands.
        addButtonView(buttonView, false);
    }

    /**
     * Registers a key: a click on it is a key press. With hasCommands the key runs the command
     * it has for the current shift/alpha mode, else the key goes to the input.
     */
    @Override
    public void addButtonView(MultiButtonView view, boolean hasCommands) {
        // Re-adding a key does not duplicate it, and a key once marked with commands stays a
        // command key even if added again without them.
        if (!buttonViews.contains(view)) {
            buttonViews.add(view);
        }
        if (hasCommands) {
            commandKeys.add(view);
        }
        // A new key shows the current shift or alpha state at once, and its click listener is
        // replaced by the shared one.
        view.setMode(buttonMode);
        if (view instanceof View) {
            ((View) view).setOnClickListener(keyListener);
        }
    }

    @Override
    public void setHost(PresenterContract.CalculatorHost host) {
        // Each call builds a new CalculatorModel for the host, replacing any listener set before,
        // with the enabled flag from the arguments.
        CalculatorModel model = new CalculatorModel(host);
        model.setKeyboardEnabled(isEnabled());
        inputListener = model;
    }

    @Override
    public KeyClickListener getInputListener() {
        return inputListener;
    }

    @Override
    public void setInputListener(KeyClickListener listener) {
        inputListener = listener;
    }

    /** Leaves shift and alpha. */
    @Override
    public void clearDisplay() {
        setButtonMode(ButtonMode.NORMAL);
    }

    @Override
    public void setClickListener(KeyInputListener listener) {
        clickListener = listener;
    }

    /** The user is typing: no result is shown for the current input. */
    @Override
    public boolean isEditing() {
        // With no listener this is false; otherwise typing means the listener has no last result.
        return inputListener != null && inputListener.getLastResult() == null;
    }

    @Override
    public KeyClickListener getCurrentExpression() {
        return inputListener;
    }

    @Override
    public void setFontSize(float value) {
        for (MultiButtonView button : buttonViews) {
            button.setTextSizeScale(value);
        }
    }

    @Override
    public void setKeyClickListener(KeyClickListener listener) {
        // Same as setInputListener: the given listener replaces the current one.
        setInputListener(listener);
    }
}
