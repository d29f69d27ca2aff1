package calc.app.scheduling.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.display.ResultType;
import app.engine.token.function.Function;
import app.math.token.TokenFactory;
import app.math.result.CalculationResult;
import app.math.result.SimpleResult;
import app.model.ExpressionList;
import app.presenter.PresenterContract.CalculatorHost;
import app.presenter.PresenterContract.MainScreen;
import app.scheduling.MatrixContract;
import app.scheduling.MatrixContract.Controller;
import app.task.EvalTask;
import app.ui.listener.BaseMenuFragment;
import calc.app.scheduling.contract.MatrixView;
import math.config.EvaluateConfig;
import math.expr.token.Token;

/**
 * The key listener of a mode whose data is a table (statistics): while the table is edited the
 * keys type a cell's entry and "=" puts its value into the selected cell, then selects the cell
 * below; otherwise "=" evaluates the input with the mode's calculator. AC, DEL and OPTN (the
 * CALC key) go to the mode first.
 */
public abstract class MatrixBaseScreen extends BaseMenuFragment<MainScreen, Controller> {
    /** Shows the mode's start screen, once its display is on screen. */
    public void start() {
        initDisplay();
    }

    public abstract MatrixView getMatrixView();

    public MatrixContract.View2 getView() {
        return getMatrixView();
    }

    public CalculatorHost getCalculatorHost() {
        return host;
    }

    public MainScreen getMainScreen() {
        return display;
    }

    /** A setting changed; the key is the preference's key. */
    public void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    public void saveState(Bundle bundle) {
    }

    public void restoreState(Bundle bundle) {
    }

    protected void onCreateMenu(MenuInflater menuInflater, Menu menu) {
    }

    @Override
    protected void onInflateMenu(MenuInflater inflater, Menu menu) {
        onCreateMenu(inflater, menu);
    }

    protected void initDisplay() {
        refreshDisplay();
    }

    protected void refreshDisplay() {
        refresh();
    }

    public EvaluateConfig createEvaluateConfig() {
        return super.getEvaluateConfig();
    }

    @Override
    public EvaluateConfig getEvaluateConfig() {
        return createEvaluateConfig();
    }

    protected ExpressionList getInput() {
        return getExpression();
    }

    protected void clearInput() {
        setExpression(new ExpressionList());
    }

    /** True when no entry is being typed, so the table's selected cell itself is the target. */
    protected boolean hasSelection() {
        return getInput().isEmpty();
    }

    /** An entry typed but not yet entered with "=" goes into the selected cell as it stands. */
    protected void commitEditing() {
        if (getMatrixView().isEditing() && !getInput().isEmpty()) {
            getMatrixView().showResult(new SimpleResult(getInput().duplicate()));
            clearInput();
        }
    }

    /** Inserts the function with its opening bracket. */
    public void insertFunction(Function function) {
        insertTokens(new Token[]{function, TokenFactory.createParenOpen()});
    }

    /** Clears the whole table. */
    public void deleteAll() {
        clearInput();
        getMatrixView().reset();
    }

    /** BACK: true when the mode used it. */
    public boolean handleBack() {
        return false;
    }

    /** DEL: true when the mode used it, else it deletes a token of the input. */
    public boolean handleDeleteKey() {
        return false;
    }

    public boolean onClearKeyClick(View view) {
        return false;
    }

    /** OPTN: the mode's menu. */
    public boolean onMenuKeyClick(View view) {
        showMenu(view);
        return true;
    }

    public boolean onOptionKeyClick(View view) {
        return onMenuKeyClick(view);
    }

    /** A key the mode may take first: true when it did. */
    protected boolean onKeyClick(View view) {
        return false;
    }

    @Override
    public void onKeyClick(View source, int key) {
        View keyView = source == null ? null : source.findViewById(key);
        if (keyView == null) {
            keyView = source;
        }
        if (keyView != null && onKeyClick(keyView)) {
            return;
        }
        if (key == R.id.btn_calc) {
            onOptionKeyClick(keyView);
        } else if (key == R.id.btn_equals) {
            if (!getInput().isEmpty()) {
                evaluateInput();
            }
        } else if (key == R.id.btn_delete) {
            if (!handleDeleteKey()) {
                super.onKeyClick(source, key);
            }
        } else if (key == R.id.btn_clear) {
            if (!onClearKeyClick(keyView)) {
                super.onKeyClick(source, key);
            }
        } else {
            startNewInput();
            super.onKeyClick(source, key);
        }
    }

    /** After a result, the next key or token starts a new input. */
    private void startNewInput() {
        if (resultType == ResultType.EVAL_RESULT) {
            resultType = ResultType.NORMAL;
            clearInput();
        }
    }

    @Override
    public void insertTokens(Token[] tokens) {
        startNewInput();
        super.insertTokens(tokens);
    }

    /** "=": the input is evaluated with the mode's calculator and config. */
    protected void evaluateInput() {
        startEvaluation(new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                MatrixView view = getMatrixView();
                if (view.isEditing()) {
                    clearInput();
                    view.moveDown2();
                } else {
                    setResultType(ResultType.EVAL_RESULT);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
