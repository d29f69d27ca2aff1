/*
 * Runs table mode as a staged entry sequence: f(x), then g(x) if enabled, then start, end and
 * step. Each entry is checked or evaluated and saved into the display's table input before
 * updateStep advances the prompt. The step field records the stage using the Mode constants; once
 * it passes STEP_STEP, evaluate asks the calculator for the whole table and shows the TableResult.
 * Clear, delete, reset and enter only show a not-supported message.
 */
package app.table.ui;

import android.view.View;

import app.base.Host;
import app.display.ResultType;
import app.formula.convert.FormulaValidator;
import app.math.result.CalculationResult;
import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import app.model.ExpressionList;
import app.table.TableContract;
import app.table.model.TableResult;
import app.task.EvalTask;
import app.view.button.MultiButtonView;
import com.soltavik.common.utils.AppLogger;
import math.config.AngleUnit;
import math.config.EvaluateConfig;
import math.expr.token.StringToken;
import parser.token.NumberToken;

import java.io.BufferedWriter;
import java.io.FilterInputStream;
import java.io.Writer;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;

public class TableFragment extends Host<TableContract.View, TableContract.Presenter> {
    private static final String TAG = "TableListener";
    public FilterInputStream streamInput;
    protected NoSuchMethodError errorState;
    protected DoubleBuffer bufferValues;
    /**
     * Current stage from 0 to 4, or 5 when the table is due. onEvaluate sets it to -1 so that
     * updateStep lands on STEP_FX.
     */
    private int step = 0;

    /**
     * Stage numbers must stay consecutive, because updateStep advances by incrementing step.
     */
    public static class Mode {
        public static final int STEP_FX = 0;
        public static final int STEP_GX = 1;
        public static final int STEP_START = 2;
        public static final int STEP_END = 3;
        public static final int STEP_STEP = 4;
        protected Writer writer;
        public OutOfMemoryError memoryError;

        private BufferedWriter createWriter() {
            return null;
        }

        protected ShortBuffer createBuffer() {
            return null;
        }
    }

    protected NoSuchFieldError createLoadError() {
        return null;
    }

    private Double createDouble() {
        return null;
    }

    @Override
    public boolean onEnter() {
        showNotSupported();
        return false;
    }

    @Override
    public void onClear() {
        showNotSupported();
    }

    @Override
    public boolean onDelete() {
        showNotSupported();
        return false;
    }

    /**
     * @return this mode
     */
    protected BuiltinMode getTableType() {
        return BuiltinMode.TABLE;
    }

    @Override
    public boolean onButtonPressed(View view) {
        switch (resultType) {
            default:
                break;
        }
        // When input is locked, every button except clear is ignored and reports false. Clear goes
        // to onEvaluate, which restarts the sequence if the input is empty.
        if (isInputLocked()) {
            if (view.getId() == com.tool.calculator.casio.fx991.es.plus.R.id.btn_clear) {
                return onEvaluate();
            } else {
                return false;
            }
        } else {
            // A MultiButtonView that is not visible triggers the disabled-button handler. Visible
            // ones fall through without calling super, so they are not handled here.
            if (view instanceof MultiButtonView) {
                if (!((MultiButtonView) view).isVisible()) onDisabledButtonPressed();
            } else {
                super.onButtonPressed(view);
            }
        }
        return false;
    }


    @Override
    public boolean toggleAngleMode() {
        // Flips between degrees and radians only; any other angle unit becomes degrees.
        calculator.getSettings().setAngleUnit(calculator.getSettings().getAngleUnit() == AngleUnit.DEGREE ? AngleUnit.RADIAN : AngleUnit.DEGREE);
        updateDisplay();
        return false;
    }

    @Override
    public boolean evaluate(final EvalTask.Callback... onEvaluateListener) {
        // Past the last stage every input has been collected, so the whole table is computed. On
        // success, step returns to STEP_FX.
        if (step > Mode.STEP_STEP) {
            EvalTask.Callback callback = new EvalTask.Callback() {
                @Override
                public void onResult(CalculationResult result) {
                    display.hideProgress();
                    // The cast assumes evaluateTable reports a TableResult; any other result type
                    // would throw ClassCastException here.
                    display.showTableResult((TableResult) result);
                    if (AppLogger.DEBUG)
                        AppLogger.debug(TAG, (Object) ("onResult() called with: result = [" + result + "]"));
                    step = Mode.STEP_FX;
                    setResultType(ResultType.EVAL_RESULT);
                }

                @Override
                public void onError(Exception errorMessage) {
                    getHostView().showError(errorMessage);
                    display.hideProgress();
                }
            };
            display.showProgress();
            calculator.evaluateTable(callback);
        } else {
            EvalTask.Callback callback = new EvalTask.Callback() {
                @Override
                public void onResult(CalculationResult result) {
                    // Saves copies of the typed input and its evaluated terms under the current
                    // stage, then clears the line before updateStep loads the next slot.
                    display.saveInput(step, input.duplicate(), result.getTerms().duplicate());
                    input.clear();
                    display.hideProgress();
                    refreshPrompt();
                    updateStep();
                }

                @Override
                public void onError(Exception errorMessage) {
                    getHostView().showError(errorMessage);
                    display.hideProgress();
                }
            };
            // Function stages go through FormulaValidator with x kept as a variable, rather than
            // through calculator.evaluate. An empty entry is first replaced by the constant 0.
            if (step == Mode.STEP_FX || step == Mode.STEP_GX) {
                if (input.size() == 0) setInput(new ExpressionList(new NumberToken(Integer.valueOf(0))));
                EvaluateConfig context = calculator.getEvaluateConfig().addVariablesToKeep(new String[]{"x"});
                FormulaValidator.validateAndRender(input, context, callback);
            } else {
                display.showProgress();
                calculator.evaluate(input, callback);
            }
        }
        return true;
    }

    private void updateStep() {
        // Example: after f(x) at step 0, step becomes 1. With g(x) disabled it skips to 2, so the
        // next prompt is Start?.
        step++;
        if (!getModeOptions().isGxEnabled()) {
            if (step == Mode.STEP_GX) step++;
        }
        ExpressionList prompt = createPrompt();
        if (prompt != null) display.setPrompt(prompt);
        display.clear();
        setInput(display.getTableInput().getSlot(step));
        display.showInput(input);
        display.setCursor(input.size());
        display.setCursor(input.size());
        display.refresh();
        // Once step passes STEP_STEP, the table is evaluated at once, without another key press.
        if (step > Mode.STEP_STEP) {
            evaluate();
        }
    }

    private ExpressionList createPrompt() {
        ExpressionList prompt;
        // Steps outside 0 to 4 give null, and callers then keep the current prompt.
        switch (step) {
            case Mode.STEP_FX:
                prompt = new ExpressionList(new StringToken("f(x)="));
                break;
            case Mode.STEP_GX:
                prompt = new ExpressionList(new StringToken("g(x)="));
                break;
            case Mode.STEP_START:
                prompt = new ExpressionList(new StringToken("Start?"));
                break;
            case Mode.STEP_END:
                prompt = new ExpressionList(new StringToken("End?"));
                break;
            case Mode.STEP_STEP:
                prompt = new ExpressionList(new StringToken("Step?"));
                break;
            default:
                prompt = null;
        }
        return prompt;
    }

    @Override
    protected CalcMode getDisplayType() {
        return getTableType();
    }

    @Override
    public boolean onEvaluate() {
        // An empty entry restarts the sequence: step -1 is advanced by updateStep to STEP_FX, and
        // the previous result is cleared.
        if (input.size() == 0) {
            step = -1;
            updateStep();
            display.clearResult();
            setResultType(ResultType.NORMAL);
            return true;
        } else {
            return super.onEvaluate();
        }
    }

    @Override
    public void onReset() {
        showNotSupported();
    }

    @Override
    protected void refreshPrompt() {
        super.refreshPrompt();
        ExpressionList prompt = createPrompt();
        if (prompt != null) display.setPrompt(prompt);
    }
}
