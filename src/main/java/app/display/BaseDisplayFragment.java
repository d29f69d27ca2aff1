/*
 * Drives the calculator's display area as a fragment: it inflates the display layout, finds views
 * in its own layout and status views that live in the hosting activity, and wires toolbar buttons
 * to text zoom, settings, the unit converter and other screens. The host given to setPresenter
 * supplies the keyboard listener, the last result and navigation. The display commands of the
 * MainScreen interface are forwarded to the EditorView held in inputView. Subclasses must
 * implement animateDisplay to draw the result line, and may override onExpressionUpdated to react
 * to input changes. setPresenter must be called before the buttons or the display are clicked,
 * since most handlers dereference calcController.
 */
package app.display;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import calc.mode.CalcMode;
import app.keyboard.KeyClickListener;
import app.presenter.PresenterContract.CalculatorHost;
import app.presenter.PresenterContract.DisplayView;
import app.presenter.PresenterContract.MainScreen;
import math.config.CalculateType;
import app.math.result.CalculationResult;
import app.math.result.ExpressionsResult;
import app.model.ExpressionList;
import app.settings.NumberFormatter;
import app.utils.UiHelper;
import app.view.Scrollable;
import app.editor.EditorView;
import app.format.dialog.ResultPopup;

import com.soltavik.common.utils.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.formulas.ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX;
import com.tool.calculator.casio.fx991.es.plus.premium.PremiumActivity;

public abstract class BaseDisplayFragment extends Fragment implements MainScreen {
    /**
     * Bundle keys under which onSaveInstanceState stores the cursor position and editing state;
     * setupInput reads them back.
     */
    public static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    public static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";
    /**
     * Created together with the fragment, so it posts to the looper of the thread that constructed
     * it; moveHome and showToast defer their work through it.
     */
    protected final Handler handler = new Handler();
    protected EditorView inputView;
    protected Scrollable scrollView;
    /**
     * progressBar, angleModeView and outputTypeView are looked up in the activity, not in this
     * fragment's layout, so each may be null when the activity lacks that view; every use checks
     * for null first.
     */
    protected ContentLoadingProgressBar progressBar;
    protected CalculatorHost calcController;
    protected TextView angleModeView;
    protected TextView outputTypeView;
    protected View displayContainer;
    /**
     * Loaded in onViewCreated; the zoom handlers, refresh, updateTextSize and the mode labels all
     * read it, so they depend on onViewCreated having run.
     */
    protected NumberFormatter settings;
    /**
     * Shows the last calculated result, if there is one, through showResult anchored at the
     * clicked view; with no result it sends the btn_s_to_d key to the display instead. Does
     * nothing before a presenter is set.
     */
    protected final View.OnClickListener displayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (calcController == null) {
                return;
            }
            DisplayView dispatcher = calcController.getDisplay();
            KeyClickListener keyboardListener = dispatcher.getInputListener();
            CalculationResult lastResult = keyboardListener.getLastResult();
            if (lastResult != null) {
                showResult(lastResult, v);
            } else {
                calcController.getDisplay().inputKey(R.id.btn_s_to_d);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching (false), because the fragment manager adds the returned view
        // to the container itself.
        return inflater.inflate(R.layout.fragment_display, container, false);
    }

    /**
     * Attaches click handlers to toolbar buttons found in the activity. A button that the
     * activity's layout lacks is skipped, and nothing is bound while the fragment is detached.
     */
    private void bindButtons() {
        if (getActivity() == null) {
            return;
        }
        View btnZoomIn = getActivity().findViewById(R.id.btn_zoom_in);
        if (btnZoomIn != null) {
            btnZoomIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Grows the stored size by a tenth; the float product is narrowed back to int,
                    // so 20 becomes 22. refresh then applies the new size to the input.
                    int textSize = settings.getTextSize();
                    textSize *= 1.1f;
                    settings.setTextSize(textSize);
                    refresh();
                }
            });
        }
        View btnZoomOut = getActivity().findViewById(R.id.btn_zoom_out);
        if (btnZoomOut != null) {
            btnZoomOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shrinks by a tenth with the same narrowing to int: 22 becomes 19, because
                    // 19.8 is truncated.
                    int textSize = settings.getTextSize();
                    textSize *= 0.9f;
                    settings.setTextSize(textSize);
                    refresh();
                }
            });
        }

        View btnBuyPro = getActivity().findViewById(R.id.btn_upgrade_small);
        if (btnBuyPro != null) {
            btnBuyPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens PremiumActivity with request code 0, the same code the formulas button
                    // uses.
                    Intent data = new Intent(getActivity(), PremiumActivity.class);
                    startActivityForResult(data, 0);
                }
            });
        }

        View btnSetting = getActivity().findViewById(R.id.btn_setting);
        if (btnSetting != null) {
            btnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calcController.openSettings();
                }
            });
        }
        View btnFormulas = getActivity().findViewById(R.id.btn_math_formulas);
        if (btnFormulas != null) {
            // Spins the formulas button one full turn after a 500 ms delay, each time the buttons
            // are bound.
            btnFormulas.animate().rotation(360).setStartDelay(500).start();
            btnFormulas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent(getActivity(), ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX.class);
                    startActivityForResult(data, 0);
                }
            });
        }

        View btnUnitConverter = getActivity().findViewById(R.id.btn_unit_converter);
        if (btnUnitConverter != null) {
            btnUnitConverter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calcController.openUnitConverter();
                }
            });
        }
    }

    /**
     * Shows the code of SYMBOLIC or DECIMAL according to the symbolic setting; skipped when the
     * activity has no such label.
     */
    private void updateOutputType() {
        if (outputTypeView == null) {
            return;
        }
        if (settings.isSymbolic()) {
            outputTypeView.setText(CalculateType.SYMBOLIC.getCode());
        } else {
            outputTypeView.setText(CalculateType.DECIMAL.getCode());
        }
    }

    /**
     * Shows the code of the current angle mode; skipped when the activity has no such label.
     */
    private void updateAngleMode() {
        if (angleModeView == null) {
            return;
        }
        angleModeView.setText(settings.getAngleMode().getCode());
    }

    /**
     * Finds the editor, enables its cursor, zoom and gestures, and links it to its scroll
     * container only when that view implements Scrollable. It then restores the cursor that
     * onSaveInstanceState stored.
     */
    private void setupInput(View view, Bundle savedInstanceState) {
        inputView = (EditorView) view.findViewById(R.id.display_input);
        if (inputView != null) {
            inputView.setCursorEnable(true);
            inputView.setZoomEnable(true);
            inputView.setEnableGestureDetector(true);

            ((View) inputView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the input sends the btn_left key, but only while the keyboard
                    // listener reports the keyboard as enabled.
                    DisplayView controller = calcController.getDisplay();
                    if (controller != null && controller.getInputListener().isKeyboardEnabled()) {
                        controller.inputKey(R.id.btn_left);
                    }
                }
            });
            View inputScroll = view.findViewById(R.id.display_input_scroll_view);
            if (inputScroll instanceof Scrollable) {
                inputView.setScrollView((Scrollable) inputScroll);
            }
        }

        // Runs only after recreation. The saved enable state is applied after the index, so it
        // overrides the true set above; a missing key reads as 0 or false.
        if (savedInstanceState != null && inputView != null) {
            int cursorPosition = savedInstanceState.getInt(CURSOR_INDEX_KEY);
            boolean cursorEnable = savedInstanceState.getBoolean(CURSOR_ENABLE_KEY);
            inputView.setCursorIndex(cursorPosition);
            inputView.setCursorEnable(cursorEnable);
        }
    }

    /**
     * The scroll view and the container come from this fragment's layout, the rest from the
     * activity. getActivity() is used directly, so this relies on being called from onViewCreated
     * while the fragment is attached.
     */
    private void findViews(View view) {
        scrollView = (Scrollable) view.findViewById(R.id.display_scroll);
        displayContainer = view.findViewById(R.id.container_display);
        android.support.v4.app.FragmentActivity activity = getActivity();
        progressBar = (ContentLoadingProgressBar) activity.findViewById(R.id.progress_eval);
        angleModeView = (TextView) activity.findViewById(R.id.txt_angle_mode);
        outputTypeView = (TextView) activity.findViewById(R.id.txt_output_type);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the keyboard listener when the fragment leaves the foreground. Each link of the
        // chain may be null and is checked.
        if (calcController != null && calcController.getDisplay() != null) {
            KeyClickListener listener = calcController.getDisplay().getInputListener();
            if (listener != null) {
                listener.pause();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings are loaded first because the zoom handlers and the label updates read them.
        // hide runs last, after findViews has found the progress bar.
        settings = NumberFormatter.load(getContext());

        findViews(view);
        bindButtons();
        setupInput(view, savedInstanceState);

        hide();
    }

    @Override
    public void setPresenter(CalculatorHost controller) {
        this.calcController = controller;
    }

    /**
     * Each option flag controls one status indicator in the activity, which is shown when the flag
     * is true and gone otherwise. Afterwards the angle, format, mode and output labels are
     * refreshed. Ignored while the fragment is not added or has no activity.
     */
    @Override
    public void setDisplayOptions(DisplayOptionsBuilder options) {
        if (!isAdded()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        getActivity().findViewById(R.id.txt_status_shift).setVisibility(options.isDirty() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.txt_status_alpha).setVisibility(options.isExpanded() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.txt_status_store).setVisibility(options.isAnimated() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.txt_status_rcl).setVisibility(options.isCompact() ? View.VISIBLE : View.GONE);

        getActivity().findViewById(R.id.txt_m_value).setVisibility(options.isShowHints() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.status_history_up).setVisibility(options.isHighlighted() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(R.id.status_history_down).setVisibility(options.isLocked() ? View.VISIBLE : View.GONE);

        updateAngleMode();

        // show decimal format mode
        String formatLabel = UiHelper.getDisplayFormatLabel(getContext(), settings.getFormatMode());
        TextView textFormat = (TextView) getActivity().findViewById(R.id.txt_decimal_format);
        // An empty label hides the format indicator rather than leaving an empty view on screen.
        textFormat.setVisibility(formatLabel.isEmpty() ? View.GONE : View.VISIBLE);
        textFormat.setText(formatLabel);

        // show mode name
        CalcMode calcMode = options.getMode();
        // With no mode, the mode label is set to an empty string.
        String calcLabel = calcMode != null ? UiHelper.getModeName(calcMode) : "";
        TextView txtMode = (TextView) getActivity().findViewById(R.id.txt_mode);
        txtMode.setText(calcLabel);

        updateOutputType();
    }

    public void a() {

    }

    /**
     * Puts the expression into the editor's selection, then calls the onExpressionUpdated hook
     * even when there is no editor.
     */
    @Override
    public void setExpressions(ExpressionList expr) {
        if (getInputView() != null) {
            getInputView().setSelection(expr);
        }
        onExpressionUpdated(expr);
    }

    @Override
    public void appendResult(CalculationResult result) {
        // appendResult sends the result's terms to the input through setExpressions, while
        // showResult below sends them to the result line through animateDisplay. Both build the
        // terms against the host's lifecycle.
        ExpressionList expressionList = result.buildTerms(calcController.getLifecycle());
        setExpressions(expressionList);
    }

    @Override
    public void showResult(CalculationResult result) {
        ExpressionList expressionList = result.buildTerms(calcController.getLifecycle());
        animateDisplay(expressionList);
    }

    /**
     * An ExpressionsResult goes to the host's showMathJax; any other result opens a ResultPopup
     * below positionView and logs an analytics event. Any exception is printed and swallowed, so a
     * click whose popup fails leaves the screen as it was.
     */
    protected final void showResult(CalculationResult result, View positionView) {
        try {
            if (result instanceof ExpressionsResult) {
                calcController.showMathJax((ExpressionsResult) result);
            } else {
                ResultPopup popup = new ResultPopup(getActivity(), result);
                popup.showAsDropDown(positionView);
                FirebaseAnalytics.getInstance(getActivity()).logEvent("click_show_result_format", new Bundle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the editor's cursor on or off. This method and the cursor moves below do nothing while
     * there is no editor.
     */
    @Override
    public void setEnabled(boolean cursorEnabled) {
        if (getInputView() != null) {
            getInputView().setCursorEnable(cursorEnabled);
        }
    }

    @Override
    public void moveLeft() {
        if (getInputView() != null) {
            getInputView().moveLeft();
        }
    }

    @Override
    public void moveRight() {
        if (getInputView() != null) {
            getInputView().moveRight();
        }
    }

    @Override
    public void moveUp() {
        if (getInputView() != null) {
            getInputView().moveUp();
        }
    }

    @Override
    public void moveDown() {
        if (getInputView() != null) {
            getInputView().moveDown();
        }
    }

    @Override
    public void moveHome() {
        // Scrolls the display by (130, -1) through the handler 200 ms later rather than at once;
        // skipped if the scroll view is gone by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollBy(130, -1);
                }
            }
        }, 200);
    }

    @Override
    public void moveEnd() {
        // Scrolls by (33, -1) at once, unlike moveHome, which waits.
        if (scrollView != null) {
            scrollView.scrollBy(33, -1);
        }
    }

    public boolean isBusy() {
        return false;
    }

    /**
     * Posts the toast to the handler, so it appears on the handler's thread after this call
     * returns. The overload below does the same with an int message.
     */
    public void showToast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(getActivity(), msg, Toast.LENGTH_SHORT);
            }
        });
    }

    public void showToast(final int message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(getActivity(), message, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void setTitle(String msg) {

    }

    /**
     * The count here is the editor's cursor index; getCount returns 0 when there is no editor.
     */
    @Override
    public void setCount(int value) {
        if (getInputView() != null) {
            getInputView().setCursorIndex(value);
        }
    }

    @Override
    public int getCount() {
        if (getInputView() != null) {
            return getInputView().getCursorIndex();
        }
        return 0;
    }

    @Override
    public void reset() {
        // Moves the cursor to index 0 without changing the content.
        if (getInputView() != null) {
            getInputView().setCursorIndex(0);
        }
    }

    public void refreshCursor() {
        if (getInputView() != null) {
            getInputView().refreshCursor();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the cursor index and the editor's isEditing state; setupInput restores them as the
        // cursor index and the cursor enable.
        if (getInputView() != null) {
            outState.putInt(CURSOR_INDEX_KEY, getInputView().getCursorIndex());
            outState.putBoolean(CURSOR_ENABLE_KEY, getInputView().isEditing());
        }
    }

    @Override
    public void hide() {
        // Stops the indeterminate animation before hiding the bar. INVISIBLE keeps the bar's space
        // in the layout.
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Re-applies the text size, the angle and output labels, and the visibility of the shortcut
     * container from settings. The zoom buttons call this after changing the size.
     */
    @Override
    public void refresh() {
        if (getInputView() != null) {
            getInputView().setTextSize(settings.getTextSize());
        }
        updateAngleMode();
        updateOutputType();
        if (getActivity() != null) {
            View view = getActivity().findViewById(R.id.container_display_shortcut);
            if (view != null) {
                view.setVisibility(settings.isShortcutVisible() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void show() {
        // Makes the bar visible first and then starts its indeterminate animation, the reverse of
        // the order in hide.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public EditorView getEditor() {
        // Returns the same field as getInputView, which is null until setupInput finds it or when
        // the layout lacks it.
        return inputView;
    }

    public EditorView getInputView() {
        return inputView;
    }

    /** Shows a result in the result line. */
    public abstract void animateDisplay(ExpressionList result);

    /** Called with each expression the input shows. */
    public void onExpressionUpdated(ExpressionList expressions) {
    }

    /**
     * Applies only the text size, without the label updates that refresh also performs.
     */
    public void updateTextSize() {
        if (getInputView() != null) {
            getInputView().setTextSize(settings.getTextSize());
        }
    }

    /** Starts a new entry when the display lists past entries; false when it does not. */
    public boolean createNewDisplayView2() {
        return false;
    }

    public void refreshDisplayView() {
    }

    @Override
    public void updateExpressions(ExpressionList expressionList) {
        // An update to the result line, the same as showResult once the terms are built.
        animateDisplay(expressionList);
    }

    @Override
    public void clear() {
        // Empties both the input and the result line.
        setExpressions(new ExpressionList());
        animateDisplay(new ExpressionList());
    }

    @Override
    public void setColor(int color) {
    }

    @Override
    public void setHint(String hint) {
    }

    @Override
    public boolean isActive() {
        // The screen counts as active exactly while the fragment is added to its activity.
        return isAdded();
    }

    @Override
    public void notifyChanged() {
    }
}
