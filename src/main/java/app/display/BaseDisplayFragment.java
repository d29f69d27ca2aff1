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

import app.calc.CalcMode;
import app.input.KeyClickListener;
import app.main.CalculatorHost;
import app.main.KeyDispatcher;
import app.main.MainScreen;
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
import com.tool.calculator.casio.fx991.es.plus.formulas.FormulasActivity;
import com.tool.calculator.casio.fx991.es.plus.premium.PremiumActivity;

public abstract class BaseDisplayFragment extends Fragment implements MainScreen {
    public static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    public static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";
    protected final Handler handler = new Handler();
    protected EditorView inputView;
    protected Scrollable scrollView;
    protected ContentLoadingProgressBar progressBar;
    protected CalculatorHost calcController;
    protected TextView angleModeView;
    protected TextView outputTypeView;
    protected View displayContainer;
    protected NumberFormatter settings;
    protected final View.OnClickListener displayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (calcController == null) {
                return;
            }
            KeyDispatcher dispatcher = calcController.getDispatcher();
            KeyClickListener keyboardListener = dispatcher.getKeyListener();
            CalculationResult lastResult = keyboardListener.getLastResult();
            if (lastResult != null) {
                showResult(lastResult, v);
            } else {
                calcController.getDispatcher().pressKey(R.id.btn_s_to_d);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_display, container, false);
    }

    private void bindButtons() {
        if (x() == null) {
            return;
        }
        View btnZoomIn = x().findViewById(R.id.btn_zoom_in);
        if (btnZoomIn != null) {
            btnZoomIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int textSize = settings.getTextSize();
                    textSize *= 1.1f;
                    settings.setTextSize(textSize);
                    refreshDisplay();
                }
            });
        }
        View btnZoomOut = x().findViewById(R.id.btn_zoom_out);
        if (btnZoomOut != null) {
            btnZoomOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int textSize = settings.getTextSize();
                    textSize *= 0.9f;
                    settings.setTextSize(textSize);
                    refreshDisplay();
                }
            });
        }

        View btnBuyPro = x().findViewById(R.id.btn_upgrade_small);
        if (btnBuyPro != null) {
            btnBuyPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent(x(), PremiumActivity.class);
                    startActivityForResult(data, 0);
                }
            });
        }

        View btnSetting = x().findViewById(R.id.btn_setting);
        if (btnSetting != null) {
            btnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calcController.openSettings();
                }
            });
        }
        View btnFormulas = x().findViewById(R.id.btn_math_formulas);
        if (btnFormulas != null) {
            btnFormulas.animate().rotation(360).setStartDelay(500).start();
            btnFormulas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent(x(), FormulasActivity.class);
                    startActivityForResult(data, 0);
                }
            });
        }

        View btnUnitConverter = x().findViewById(R.id.btn_unit_converter);
        if (btnUnitConverter != null) {
            btnUnitConverter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calcController.openConverter();
                }
            });
        }
    }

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

    private void updateAngleMode() {
        if (angleModeView == null) {
            return;
        }
        angleModeView.setText(settings.getAngleMode().getLabel());
    }

    private void setupInput(View view, Bundle savedInstanceState) {
        inputView = (EditorView) view.findViewById(R.id.display_input);
        if (inputView != null) {
            inputView.setCursorEnable(true);
            inputView.setZoomEnable(true);
            inputView.setEnableGestureDetector(true);

            ((View) inputView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyDispatcher controller = calcController.getDispatcher();
                    if (controller != null && controller.getKeyListener().isKeyboardEnabled()) {
                        controller.pressKey(R.id.btn_left);
                    }
                }
            });
            View inputScroll = view.findViewById(R.id.display_input_scroll_view);
            if (inputScroll instanceof Scrollable) {
                inputView.setScrollView((Scrollable) inputScroll);
            }
        }

        if (savedInstanceState != null && inputView != null) {
            int cursorPosition = savedInstanceState.getInt(CURSOR_INDEX_KEY);
            boolean cursorEnable = savedInstanceState.getBoolean(CURSOR_ENABLE_KEY);
            inputView.setCursorIndex(cursorPosition);
            inputView.setCursorEnable(cursorEnable);
        }
    }

    private void findViews(View view) {
        scrollView = (Scrollable) view.findViewById(R.id.display_scroll);
        displayContainer = view.findViewById(R.id.container_display);
        android.support.v4.app.f_2 activity = x();
        progressBar = (ContentLoadingProgressBar) activity.findViewById(R.id.progress_eval);
        angleModeView = (TextView) activity.findViewById(R.id.txt_angle_mode);
        outputTypeView = (TextView) activity.findViewById(R.id.txt_output_type);
    }

    @Override
    public void V() {
        super.V();
        if (calcController != null && calcController.getDispatcher() != null) {
            KeyClickListener listener = calcController.getDispatcher().getKeyListener();
            if (listener != null) {
                listener.pause();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settings = NumberFormatter.load(v());

        findViews(view);
        bindButtons();
        setupInput(view, savedInstanceState);

        hideProgress();
    }

    @Override
    public void setCalculatorHost(CalculatorHost controller) {
        this.calcController = controller;
    }

    @Override
    public void applyOptions(DisplayOptionsBuilder options) {
        if (!H()) {
            return;
        }
        if (x() == null) {
            return;
        }

        x().findViewById(R.id.txt_status_shift).setVisibility(options.isDirty() ? View.VISIBLE : View.GONE);
        x().findViewById(R.id.txt_status_alpha).setVisibility(options.isExpanded() ? View.VISIBLE : View.GONE);
        x().findViewById(R.id.txt_status_store).setVisibility(options.isAnimated() ? View.VISIBLE : View.GONE);
        x().findViewById(R.id.txt_status_rcl).setVisibility(options.isCompact() ? View.VISIBLE : View.GONE);

        x().findViewById(R.id.txt_m_value).setVisibility(options.isShowHints() ? View.VISIBLE : View.GONE);
        x().findViewById(R.id.status_history_up).setVisibility(options.isHighlighted() ? View.VISIBLE : View.GONE);
        x().findViewById(R.id.status_history_down).setVisibility(options.isLocked() ? View.VISIBLE : View.GONE);

        updateAngleMode();

        // show decimal format mode
        String formatLabel = UiHelper.getDisplayFormatLabel(v(), settings.getFormatMode());
        TextView textFormat = (TextView) x().findViewById(R.id.txt_decimal_format);
        textFormat.setVisibility(formatLabel.isEmpty() ? View.GONE : View.VISIBLE);
        textFormat.setText(formatLabel);

        // show mode name
        CalcMode calcMode = options.getMode();
        String calcLabel = calcMode != null ? UiHelper.getModeName(calcMode) : "";
        TextView txtMode = (TextView) x().findViewById(R.id.txt_mode);
        txtMode.setText(calcLabel);

        updateOutputType();
    }

    @Override
    public void a() {

    }

    @Override
    public void showExpression(ExpressionList expr) {
        if (getInputView() != null) {
            getInputView().setSelection(expr);
        }
    }

    @Override
    public void showExactResult(CalculationResult result) {
        ExpressionList expressionList = result.buildTerms(calcController.getCalcContext());
        showExpression(expressionList);
    }

    @Override
    public void showApproximateResult(CalculationResult result) {
        ExpressionList expressionList = result.buildTerms(calcController.getCalcContext());
        showApproximateExpression(expressionList);
    }

    protected final void showResult(CalculationResult result, View positionView) {
        try {
            if (result instanceof ExpressionsResult) {
                calcController.showExpressions((ExpressionsResult) result);
            } else {
                ResultPopup popup = new ResultPopup(x(), result);
                popup.showAsDropDown(positionView);
                FirebaseAnalytics.getInstance(x()).logEvent("click_show_result_format", new Bundle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCursorEnabled(boolean cursorEnabled) {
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
        if (scrollView != null) {
            scrollView.scrollBy(33, -1);
        }
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public void showToast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(x(), msg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void showToast(final int message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(x(), message, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void setCursorPosition(int value) {
        if (getInputView() != null) {
            getInputView().setCursorIndex(value);
        }
    }

    @Override
    public int getCursorIndex() {
        if (getInputView() != null) {
            return getInputView().getCursorIndex();
        }
        return 0;
    }

    @Override
    public void resetCursor() {
        if (getInputView() != null) {
            getInputView().setCursorIndex(0);
        }
    }

    @Override
    public void refreshCursor() {
        if (getInputView() != null) {
            getInputView().refreshCursor();
        }
    }

    @Override
    public void e(Bundle outState) {
        super.e(outState);
        if (getInputView() != null) {
            outState.putInt(CURSOR_INDEX_KEY, getInputView().getCursorIndex());
            outState.putBoolean(CURSOR_ENABLE_KEY, getInputView().isCursorEnabled());
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void refreshDisplay() {
        if (getInputView() != null) {
            getInputView().setTextSize(settings.getTextSize());
        }
        updateAngleMode();
        updateOutputType();
        if (x() != null) {
            View view = x().findViewById(R.id.container_display_shortcut);
            if (view != null) {
                view.setVisibility(settings.isShortcutVisible() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public EditorView getInputView() {
        return inputView;
    }
}
