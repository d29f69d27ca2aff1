/*
 * Bridges the calculator activity, its main screen and its input display. The constructor
 * registers itself as host on both, and they call back into it to evaluate, parse, show errors or
 * open other screens. Each evaluation first cancels the previous task, then runs a
 * ThreadedEvalTask with a config that ensureEngine rebuilds from the activity's settings,
 * attaching the key listener given through setTask. Failures from parsing, graph writing and other
 * steps funnel into showError, which turns the exception into a one-token message list via
 * getErrorMessage and puts it on the main screen.
 */
package app.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.dialog.FunctionsDialog;
import app.graph.GraphListFragment;
import app.graph.GraphWriter;
import calc.graph.plot.GraphItem;
import app.formula.convert.FormulaConverter;
import app.engine.eval.Calculator;
import math.config.EvaluateConfig;
import math.error.EvaluationException;
import math.error.InvalidStateException;
import math.error.MathArgumentException;
import math.error.MemoryOverflowException;
import math.error.parse.ArgumentWrapperException;
import math.error.parse.EmptyPositionException;
import math.error.parse.ParseException;
import math.error.parse.UnbalancedBracketException;
import math.error.parse.UnexpectedTokenException;
import math.error.parse.VariableException;
import app.math.result.CalculationResult;
import app.math.result.ExpressionsResult;
import app.math.result.ExpressionConverter;
import app.task.EvalTask;
import app.task.ThreadedEvalTask;
import parser.token.NumberToken;
import math.expr.token.StringToken;
import math.expr.token.Token;
import app.model.ExpressionList;
import app.ui2.Cache;
import app.ui2.CalcCallback;
import app.format.dialog.DecimalFormatDialog;
import app.format.dialog.MathJaxFragment;
import app.keyboard.KeyClickListener;
import app.keyboard.HardwareKeyMapper;
import calc.mode.CalcMode;
import app.presenter.solver.engine.SolverResolver;
import app.settings.Element2;
import app.settings.NumberFormatter;
import app.unit.converter.error.UnitConversionException;
import app.unit.converter.error.UnitErrorFormatter;
import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivavel.parser.TeXParser;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewSettings;
import com.tool.calculator.casio.fx991.es.plus.conversion.ConversionCategoriesActivity;
import com.tool.calculator.casio.fx991.es.plus.document.DocumentActivity;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphActivity;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.settings.SettingsActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * A presenter used in evaluating and handling calculation
 *
 * @see ThreadedEvalTask
 */
public class DisplayPresenter implements PresenterContract.CalculatorHost {
    /**
     * Log tag used by showError when AppLogger is enabled.
     */
    private static final String TAG = "CalculatorPresenter";
    protected final android.support.v7.app.AppCompatActivity activity;
    private final PresenterContract.DisplayView display;
    /**
     * Built once from the activity in the constructor; getLifecycle hands out this same instance.
     */
    private final NumberFormatter viewModel;
    /**
     * Last config built by ensureEngine or onResume; every evaluation path calls ensureEngine, so
     * this is rebuilt rather than reused.
     */
    protected EvaluateConfig engine;
    /**
     * Key listener attached to each config ensureEngine builds; null until setTask is called, so
     * configs built before then carry null.
     */
    private KeyClickListener task;
    /**
     * Not final because setView replaces it; the display keeps this presenter as host across the
     * swap.
     */
    protected PresenterContract.MainScreen view;
    /**
     * current task
     */
    private EvalTask currentTask;

    public DisplayPresenter(android.support.v7.app.AppCompatActivity activity,
                            PresenterContract.MainScreen view,
                            PresenterContract.DisplayView display) {
        this.activity = activity;
        this.view = view;
        this.display = display;
        viewModel = NumberFormatter.create(activity);
        // Fields are assigned first so fromContext sees the activity; task is still null here, so
        // this first config has no key listener.
        ensureEngine();
        // Registration comes last, so the view and display only call back into a presenter whose
        // fields are set.
        view.setPresenter(this);
        display.setHost(this);
    }

    /**
     * cancel the current task, if any
     */
    private void releaseTask() {
        // currentTask is not cleared here, so each call invokes cancel on the most recently
        // started task, finished or not.
        if (currentTask != null) {
            currentTask.cancel();
        }
    }

    @Override
    public PresenterContract.MainScreen getView() {
        return view;
    }

    @Override
    public String getString(int id, Object... objects) {
        return activity.getString(id, objects);
    }

    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment) {
        // The fragment's class name is its tag, so each dialog type gets its own tag in the
        // fragment manager.
        fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getName());
    }

    @Override
    public void setView(PresenterContract.MainScreen view) {
        // Same pairing the constructor makes: the new view gets this presenter and the display's
        // host is set again.
        this.view = view;
        this.view.setPresenter(this);
        display.setHost(this);
    }


    @Override
    public void showDialog(CalcMode result) {
        // Mode changes are forwarded only when hosted by ScienceCalculatorActivity; in any other
        // activity the call does nothing.
        if (activity instanceof ScienceCalculatorActivity) {
            ((ScienceCalculatorActivity) activity).onSelectionChanged(result, true);
        }
    }

    @Override
    public void showExpressions(ExpressionList result) {
        // The main screen gets the list and its size, then the display; the input listener, when
        // present, is refreshed last so it works from the new list.
        getView().setExpressions(result);
        getView().setCount(result.size());
        // Update view
        getDisplay().setExpressions(result);
        if (getDisplay().getInputListener() != null) {
            getDisplay().getInputListener().refresh();
        }
    }

    /**
     * Puts the keyboard back to its plain keys (no shift or alpha left on), as before a solver
     * runs.
     */
    protected void resetDisplay() {
        // Same clearDisplay call that onResume makes after refreshing the view.
        display.clearDisplay();
    }

    /** Cancels the running evaluation, if any (the subclasses' own releaseTask are other things). */
    protected void cancelEvaluation() {
        releaseTask();
    }

    protected void startEvaluation(ExpressionList expressions,
                                   EvalTask.Calculator calculator,
                                   EvaluateConfig config, EvalTask.Callback callback) {
        // Cancelling first means the previous evaluation is told to stop before a new one starts.
        releaseTask();
        view.notifyChanged();
        // The task gets this presenter as host, the config, the calculator that produces the
        // result and the callback that receives it.
        currentTask = new ThreadedEvalTask(this, config, calculator, callback);
        currentTask.evaluate(expressions);
    }

    @Override
    public void evaluateWithCalculator(ExpressionList expressions, EvalTask.Calculator calculator, EvalTask.Callback callback) {

        // ensureEngine rebuilds the config with the task attached, so each evaluation sees
        // settings changed since the last one.
        startEvaluation(expressions, calculator, ensureEngine(), callback);
    }


    @Override
    public void evaluateExpressions(ExpressionList expressions, EvalTask.Callback callback) {

        evaluateWithConfig(expressions, callback, ensureEngine());
    }

    @Override
    public void evaluateWithConfig(ExpressionList expressions, EvalTask.Callback callback, EvaluateConfig config) {
        // The anonymous calculator runs Calculator.calculate; its parameters shadow the outer
        // ones, so it uses whatever list and config the task passes to create.
        startEvaluation(expressions, new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressions, EvaluateConfig config) {
                return Calculator.calculate(expressions, config);
            }
        }, config, callback);

    }

    @Override
    public void showMathJax(ExpressionsResult result) {
        // Fixed tag, unlike showFragment, which tags by class name.
        MathJaxFragment.newInstance(result).show(activity.getSupportFragmentManager(), "MathJaxFragment");
    }

    @Override
    public void openConstant(EvalTask.Callback callback) {
        // Wraps the callback in the constants dialog and logs an open_constant event before
        // showing it.
        CalcCallback factory = CalcCallback.newInstance(callback);
        FirebaseAnalytics.getInstance(activity).logEvent("open_constant", new Bundle());
        showFragment(factory);
    }

    @Override
    public void openActivity(Class<? extends Activity> newActivity) {
        try {
            // Only the document and unit-converter screens log an analytics event; any other
            // activity opens without one.
            if (newActivity.equals(DocumentActivity.class)) {
                FirebaseAnalytics.getInstance(activity).logEvent("action_document", new Bundle());
            } else if (newActivity.equals(ConversionCategoriesActivity.class)) {
                FirebaseAnalytics.getInstance(activity).logEvent("action_open_unit_converter", new Bundle());
            }
            Intent newReportAction = new Intent(activity, newActivity);
            // Request code 0 for every activity opened here; openSettings uses 1001 so its result
            // can be told apart.
            activity.startActivityForResult(newReportAction, 0);
        } catch (ActivityNotFoundException ex) {
            // A missing activity is only printed; nothing is shown to the user.
            ex.printStackTrace();
        }
    }

    @Override
    public void showError(Exception exception) {
        // Logging needs both AppLogger.enabled and a non-null exception.
        if (AppLogger.enabled) {
            if (exception != null) {
                AppLogger.log(TAG, "handleExceptions: ", exception);
            }
        }
        // Only parse failures redraw the editor and its cursor before the message is shown.
        if (exception instanceof ParseException) {
            view.getEditor().refreshView();
            view.getEditor().refreshCursor();
        }

        // The message replaces the main screen's expressions as a single string token; a null
        // exception still gets here and shows the invalid_input text.
        ExpressionList result = new ExpressionList(new Token[]{new StringToken(getErrorMessage(exception))});
        view.updateExpressions(result);

        // Argument errors are also passed to AppLogger.logError, apart from the enabled check
        // above.
        if (exception instanceof MathArgumentException) {
            AppLogger.logError(exception, ViewSettings.logger);
        }
    }

    @Override
    public void parseInput(String input, String from) {
        try {
            ExpressionList parsed;
            // Format names match case-insensitively: "latex" goes to TeXParser, "json" to
            // FormulaConverter.tokenize, and any other name or null to FormulaConverter.parse.
            if (from != null) {
                if (from.equalsIgnoreCase("LaTeX")) {
                    parsed = new TeXParser().parse(input);
                } else if (from.equalsIgnoreCase("JSON")) {
                    parsed = FormulaConverter.tokenize(input);
                } else {
                    parsed = FormulaConverter.parse(input);
                }
            } else {
                parsed = FormulaConverter.parse(input);
            }

            // The display is set before the main screen; if parsing throws, neither changes and
            // the error is shown instead.
            getDisplay().setExpressions(parsed);
            getView().setExpressions(parsed);
        } catch (Exception e) {
            e.printStackTrace();
            showError(e);
        }
    }

    @Override
    public void openGraph(List<GraphItem> function, String document) {
        Intent intent = new Intent(activity, GraphActivity.class);
        try {

            // Writes the function list to the file resolved from the document name, then passes
            // its absolute path to GraphActivity as a string extra.
            File file = GraphListFragment.resolveFile(activity, document);
            GraphWriter writer = new GraphWriter();
            writer.writeGraph(function, file);
            intent.putExtra("casio.graph.v2.ytivitcAhparG_MdZfxHlmsQgRzNMbPtGbALFRezo_Qj.KEY_DOCUMENT_FILE",
                    file.getAbsolutePath());
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showError(e);
        }
    }

    @Override
    public void showFunctions(String[] list, EvalTask.Callback callback, View anchor) {
        // Arrays.asList gives a fixed-size list backed by the given array.
        List<String> system = Arrays.asList(list);
        FunctionsDialog functionsDialog = FunctionsDialog.newInstance(system, callback);
        // Shown as a popup anchored to the given view, not through the fragment manager.
        ToastUtils.showPopup(getActivity(), functionsDialog, anchor);
    }

    @Override
    public EvaluateConfig getEngine() {
        // Rebuilds the config on each call, also replacing the stored engine.
        return ensureEngine();
    }

    @Override
    public String getErrorMessage(Exception exception) {
        // Checks run top to bottom and the first matching type wins, so a type listed earlier
        // takes precedence over one it extends listed later; an UnbalancedBracketException gets
        // non_balance_bracket, not the ParseException text.
        if (exception instanceof EvaluationException) {
            // Only evaluation errors carry their own message, giving the math_error text, then ":
            // ", then the exception's message.
            return activity.getString(R.string.math_error) + ": " + exception.getMessage();
        } else if (exception instanceof ArgumentWrapperException) {
            return activity.getString(R.string.syntax_error);
        } else if (exception instanceof EmptyPositionException) {
            return activity.getString(R.string.empty_place);
        } else if (exception instanceof UnbalancedBracketException) {
            return activity.getString(R.string.non_balance_bracket);
        } else if (exception instanceof UnexpectedTokenException) {
            return activity.getString(R.string.input_empty);
        } else if (exception instanceof VariableException) {
            return "Variable ERROR";
        } else if (exception instanceof ParseException) {
            return activity.getString(R.string.syntax_error);
        } else if (exception instanceof UnitConversionException) {
            return UnitErrorFormatter.format((UnitConversionException) exception, activity);
        } else if (exception instanceof InvalidStateException) {
            return activity.getString(R.string.operation_is_not_supported);
        } else if (exception instanceof MemoryOverflowException) {
            return "Overflow memory error.";
        } else {
            // Null fails every instanceof check and gets invalid_input; any unlisted non-null type
            // gets unknown_error.
            if (exception == null) {
                return activity.getString(R.string.invalid_input);
            }
            return activity.getString(R.string.unknown_error);
        }
    }

    @Override
    public void showFormatDialog(ExpressionList result) {
        // Sample number previewed when the result is null or not a single number.
        NumberToken input = new NumberToken(Double.valueOf(1231.1234567891124));
        if (result != null) {
            if (ExpressionConverter.isSingleNumber(result)) {
                // The cast relies on isSingleNumber meaning the first token is a NumberToken.
                input = (NumberToken) result.get(0);
            }
        }
        DecimalFormatDialog.newInstance(input).show(activity.getSupportFragmentManager(), "DecimalFormatDialog");
    }

    @Override
    public boolean hasKeyMapping(int currentKey, KeyEvent event) {
        // Builds a new mapper each call; true whenever the mapping is non-null, even an empty
        // array.
        return HardwareKeyMapper.create().mapKeyEvent(currentKey, event) != null;
    }

    @Override
    public String[] getStringArray(int mathplate_expression) {
        return activity.getResources().getStringArray(mathplate_expression);
    }

    @Override
    public PresenterContract.DisplayView getDisplay() {
        return display;
    }

    @Override
    public void solveExpressions(ExpressionList expressionList, EvalTask.Callback callback) {
        evaluateWithCalculator(expressionList, new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressions, EvaluateConfig config) {
                return new SolverResolver().solve(expressions, config);
            }
        }, callback);
    }

    @Override
    public void showCacheDialog(EvalTask.Callback callback) {
        // An absent input listener or an empty input reaches Cache as null.
        KeyClickListener inputListener = getDisplay().getInputListener();
        ExpressionList expressions = null;
        if (inputListener != null) {
            expressions = inputListener.getExpressions();
            if (expressions.isEmpty()) {
                expressions = null;
            }
        }

        showFragment((android.support.v4.app.DialogFragment) Cache.newInstance(callback, expressions));
    }

    @Override
    public boolean dispatchKey(int keycode, KeyEvent event) {
        // The local name shadows the main-screen field; keys go to the display.
        final PresenterContract.DisplayView view = getDisplay();
        // One hardware key can map to several calculator keys; each is fed to the display in array
        // order and the event is reported handled, while an unmapped key returns false.
        int[] keys = HardwareKeyMapper.create().mapKeyEvent(keycode, event);
        if (keys != null) {
            for (int key : keys) {
                view.inputKey(key);
            }
            return true;
        }
        return false;
    }

    protected EvaluateConfig ensureEngine() {
        // Rebuilds the config from the activity's settings on every call and attaches the current
        // task; the assigned value is returned, so caller and field share one instance.
        return engine = EvaluateConfig.fromContext(activity).setTask(task);
    }

    /** The input that CALC asks the variables of; the config hands it on (EvaluateConfig.getTask). */
    public void setTask(KeyClickListener task) {
        // Takes effect only in configs built after this call, at the next ensureEngine.
        this.task = task;
    }

    public NumberFormatter getViewModel() {
        return viewModel;
    }

    @Override
    public Element2 getLifecycle() {
        // The same NumberFormatter that getViewModel returns, typed as Element2.
        return getViewModel();
    }

    @Override
    public void openSettings() {
        final Intent id = new Intent(activity, SettingsActivity.class);
        FirebaseAnalytics.getInstance(activity).logEvent("open_setting", new Bundle());
        activity.startActivityForResult(id, 1001);
    }

    @Override
    public void onResume() {
        // Rebuilt without setTask, so this stored config carries no key listener; evaluations go
        // through ensureEngine, which attaches it again.
        engine = EvaluateConfig.fromContext(activity);
        view.refresh();
        display.clearDisplay();
    }

    @Override
    public android.support.v7.app.AppCompatActivity getActivity() {
        return activity;
    }

    @Override
    public void openUnitConverter() {
        // Non-empty input is copied with duplicate into the converter's static field before it
        // opens; empty input leaves that field as it was.
        KeyClickListener keyClickListener = getDisplay().getInputListener();
        if (keyClickListener != null) {
            ExpressionList expressionList = keyClickListener.getExpressions();
            if (!expressionList.isEmpty()) {
                ConversionCategoriesActivity.savedExpressions = expressionList.duplicate();
            }
        }
        openActivity(ConversionCategoriesActivity.class);
    }

    @Override
    public void openDocument() {
        openActivity(DocumentActivity.class);
    }

    @Override
    public boolean isDisplayActive() {
        return display.isEditing();
    }

    /**
     * Called on the back key before the screen closes; true when the presenter used it. The
     * plain display keeps nothing to step back from.
     */
    public boolean handleBack() {
        return false;
    }
}
