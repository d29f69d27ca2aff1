package calc.ui.base;

import app.model.ExpressionList;
import app.engine.eval.NumberConverter;
import calc.ops.Evaluator;
import calc.ops.Radix;
import app.engine.eval.rules.AstParser;
import app.task.EvalTask;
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
            ExpressionList prepared = prepareInput(tokens.duplicate());
            NumberToken result = engineImpl.evaluate(prepared, inRadix, outRadix, getEngine().getVariableSubstitutions());
            // The single result token is wrapped in a list and tagged with the output radix.
            ExpressionList output = new ExpressionList(new Token[]{result});
            callback.onResult(new ExpressionResult(output, outRadix));
        } catch (Exception e) {
            callback.onError(e);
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
