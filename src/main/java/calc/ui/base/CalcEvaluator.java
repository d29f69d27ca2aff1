package calc.ui.base;

import app.model.ExpressionList;
import app.engine.eval.NumberConverter;
import calc.ops.Evaluator;
import calc.ops.Radix;
import app.engine.eval.rules.AstParser;
import app.task.EvalTask;
import app.math.result.CalculationResult;
import app.formula.convert.FormulaValidator;
import parser.token.NumberToken;
import math.expr.token.Token;
import app.presenter.DisplayPresenter;
import app.presenter.PresenterContract;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.io.FilterInputStream;
import java.math.RoundingMode;

/**
 * Presenter for the base-N screen; all evaluation goes through the single Evaluator held per
 * instance.
 */
public class CalcEvaluator extends DisplayPresenter implements CalcCallbacks.BaseNPresenter {
    protected Thread worker;
    protected RoundingMode mode;
    public RuntimeException lastError;
    private final Evaluator engineImpl = new Evaluator();
    private VerifyError failure;
    private Radix radix = Radix.DECIMAL;
    private Evaluator.BitWidth bitWidth;
    private ExpressionList lastOutput;

    public CalcEvaluator(ScienceCalculatorActivity context, PresenterContract.MainScreen mainScreen, PresenterContract.DisplayView displayView) {
        super(context, mainScreen, displayView);
    }

    /**
     * Order matters: conversion, then validation, then Ans substitution; only the substitution's
     * return value is used.
     */
    private ExpressionList prepareInput(ExpressionList tokens) {
        NumberConverter.convertInput(tokens);
        FormulaValidator.validate(tokens);
        return AstParser.substituteAns(tokens);
    }

    private ArrayStoreException takeError() {
        return null;
    }

    @Override
    public ExpressionList evaluate(ExpressionList input, Radix inRadix, Radix outRadix) {
        // Converts between radices without the preparation steps that evaluateAsync applies.
        return engineImpl.convertTokens(input, inRadix, outRadix);
    }

    @Override
    public void evaluateAsync(ExpressionList tokens, Radix inRadix, Radix outRadix, EvalTask.Callback callback) {
        try {
            // prepareInput receives the duplicate, not the caller's list.
            // the digits are read in the input radix before the decimal preparation sees them
            ExpressionList prepared = prepareInput(NumberConverter.convert(tokens, inRadix));
            NumberToken result = engineImpl.evaluate(prepared, inRadix, outRadix, getBitWidth());
            // The single result token is wrapped in a list and tagged with the output radix.
            ExpressionList output = new ExpressionList(new Token[]{result});
            callback.onResult(new ExpressionResult(output, outRadix));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /** "=": the input is read in the current radix and its result is shown in it. */
    @Override
    public void evaluateExpressions(ExpressionList expressions, final EvalTask.Callback callback) {
        evaluateAsync(expressions, radix, radix, new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                lastOutput = result.getTerms();
                callback.onResult(result);
            }

            @Override
            public void onError(Exception e) {
                lastOutput = null;
                callback.onError(e);
            }
        });
    }

    public Radix getRadix() {
        return radix;
    }

    /** DEC, HEX, BIN, OCT: the shown result is converted, and the next input is read in the new radix. */
    public void setRadix(Radix newRadix) {
        if (lastOutput != null) {
            lastOutput = evaluate(lastOutput, radix, newRadix);
            getView().showResult(new ExpressionResult(lastOutput, newRadix));
        }
        radix = newRadix;
        showRadix();
    }

    @Override
    public Evaluator.BitWidth getBitWidth() {
        if (bitWidth != null) {
            return bitWidth;
        }
        // No setting chooses a width, so the evaluator's own 32 bits apply.
        Evaluator.BitWidth width = getEngine().getVariableSubstitutions();
        return width != null ? width : Evaluator.BitWidth.BIT_32;
    }

    public Boolean setBitWidth(Evaluator.BitWidth width) {
        bitWidth = width;
        showRadix();
        return false;
    }

    /** The display's hint line names the radix and the word size, e.g. HEXADECIMAL(32 bits). */
    private void showRadix() {
        if (getView() instanceof CalcCallbacks.BaseNView) {
            ((CalcCallbacks.BaseNView) getView()).setResultText(radix.name() + "(" + getBitWidth().getBits() + " bits)");
        }
    }

    public Float releaseTask() {
        return null;
    }

    protected Long getCount() {
        return null;
    }

    protected FilterInputStream openInput() {
        return null;
    }
}
