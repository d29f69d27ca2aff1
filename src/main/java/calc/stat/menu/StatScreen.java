/*
 * Drives the statistics screen on top of the shared matrix screen: it keeps the current regression
 * mode, shapes the data matrix for that mode, and hands calculations to the stat presenter. The
 * menu builder and click listener call back in through StatView. The three calculations first
 * commit the pending edit, then run through a callback and, on success, hide the editor and show
 * the result. Whether the model is editing decides which calculator, display refresh, back and
 * delete handling apply. The mode survives recreation by name in the saved bundle and is set on
 * every evaluation config this screen creates.
 */
package calc.stat.menu;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.purchase.ProActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

import app.presenter.PresenterContract.CalculatorHost;
import app.presenter.PresenterContract.MainScreen;
import app.display.ResultType;
import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import calc.app.scheduling.base.MatrixBaseScreen;
import app.scheduling.MatrixContract.Controller;
import calc.app.scheduling.contract.MatrixView;
import app.stats.StatsEvaluator;
import calc.app.stat.model.StatModel;
import app.stats.StatDisplayPresenter;
import app.stats.regression.RegressionType;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.math.result.SimpleResult;
import app.math.result.TermListResult;
import app.task.EvalTask;
import app.matrix.MatrixObject;
import calc.stats.StatTokens;
import math.expr.token.StringToken;
import math.expr.token.Token;
import app.model.ExpressionList;

public class StatScreen extends MatrixBaseScreen implements StatView {
    /**
     * Defaults to single-variable until a menu choice or restored state changes it.
     */
    private RegressionType mode = RegressionType.SINGLE_VAR;

    @Override
    public MatrixView getMatrixView() {
        return getStatModel();
    }

    /**
     * The mode is reapplied only while editing, and only for keys ending in the frequency
     * preference key, so that the matrix column count is recomputed.
     */
    @Override
    public void onPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        super.onPreferenceChanged(sharedPreferences, str);
        if (getStatModel().isEditing() && str.endsWith(this.presenter.getString(R.string.key_pref_stat_frequency, new Object[0]))) {
            applyMode(this.mode);
        }
    }

    /**
     * Stores the mode by its enum name; restoreState reads it back with valueOf.
     */
    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putString("stat_mode", this.mode.name());
    }

    @Override
    protected void onCreateMenu(MenuInflater menuInflater, Menu menu) {
    }

    /**
     * Only stores the mode; applyMode is what also rebuilds the matrix and opens the editor.
     */
    @Override
    public void setMode(RegressionType mode) {
        this.mode = mode;
    }

    /**
     * Commits the pending cell edit before the row structure changes.
     */
    @Override
    public void deleteRow() {
        commitEditing();
        getStatModel().deleteRow();
    }

    @Override
    public void insertRow() {
        commitEditing();
        getStatModel().insertRow();
    }

    /**
     * The callback runs when evaluation finishes. On success it closes the editor, marks the
     * result as an evaluation, clears the error and shows the result; on failure it only hides
     * progress and passes the exception to the presenter. calculateTwoVar and calculateRegression
     * follow the same pattern.
     */
    @Override
    public void calculateOneVar() {
        commitEditing();
        getStatPresenter().requestOneVarStats(new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult calculationResult) {
                StatScreen.this.getStatModel().showEditor(false);
                StatScreen.this.setResultType(ResultType.EVAL_RESULT);
                ((MatrixView) StatScreen.this.display).setError(false);
                ((MatrixView) StatScreen.this.display).showResult(calculationResult);
                ((MatrixView) StatScreen.this.display).hideProgress();
            }

            @Override
            public void onError(Exception exc) {
                ((MatrixView) StatScreen.this.display).hideProgress();
                StatScreen.this.getStatPresenter().onError(exc);
            }
        }, createEvaluateConfig());
    }

    @Override
    public void calculateTwoVar() {
        commitEditing();
        getStatPresenter().requestTwoVarStats(new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult calculationResult) {
                StatScreen.this.getStatModel().showEditor(false);
                StatScreen.this.setResultType(ResultType.EVAL_RESULT);
                ((MatrixView) StatScreen.this.display).setError(false);
                ((MatrixView) StatScreen.this.display).showResult(calculationResult);
                ((MatrixView) StatScreen.this.display).hideProgress();
            }

            @Override
            public void onError(Exception exc) {
                ((MatrixView) StatScreen.this.display).hideProgress();
                StatScreen.this.getStatPresenter().onError(exc);
            }
        }, createEvaluateConfig());
    }

    @Override
    protected CalcMode getCalcMode() {
        return BuiltinMode.STAT;
    }

    /**
     * Consumes back only while editing with a selection, committing it and closing the editor;
     * otherwise the base handler decides.
     */
    @Override
    public boolean handleBack() {
        if (!getStatModel().isEditing() || !hasSelection()) {
            return super.handleBack();
        }
        commitEditing();
        getStatModel().showEditor(false);
        return true;
    }

    /**
     * Same guard as handleBack: with a selection in the editor, delete removes a row instead of
     * running the base delete.
     */
    @Override
    public boolean handleDeleteKey() {
        if (!getStatModel().isEditing() || !hasSelection()) {
            return super.handleDeleteKey();
        }
        deleteRow();
        return true;
    }

    /**
     * Non-pro users get an upgrade dialog only when the activity is a ProActivity, and otherwise
     * nothing happens; the method returns true in every case.
     */
    @Override
    public boolean showRegressionGraph() {
        if (DeviceUtils.isPro(this.presenter.getActivity())) {
            getStatPresenter().requestPlot(new EvalTask.Callback() {
                @Override
                public void onResult(CalculationResult calculationResult) {
                    ((MatrixView) StatScreen.this.display).hideProgress();
                    // Casts without checking, so the plot request must yield a TermListResult or
                    // this throws ClassCastException.
                    TermListResult termListResult = (TermListResult) calculationResult;
                    ((Controller) StatScreen.this.presenter).openGraph(termListResult.getUnits(), "Regression.xml");
                }

                @Override
                public void onError(Exception exc) {
                    ((MatrixView) StatScreen.this.display).hideProgress();
                    StatScreen.this.getStatPresenter().onError(exc);
                }
            }, createEvaluateConfig());
        } else {
            android.support.v7.app.AppCompatActivity activity = this.presenter.getActivity();
            if (activity instanceof ProActivity) {
                ((ProActivity) activity).showUpgradeDialog();
            }
        }
        return true;
    }

    /**
     * Outside the editor with empty input, the display shows the mode's enum name as a placeholder
     * result.
     */
    @Override
    protected void initDisplay() {
        super.initDisplay();
        if (!getStatModel().isEditing() && getInput().isEmpty()) {
            getStatModel().showResult(new SimpleResult(new ExpressionList(new Token[]{new StringToken(this.mode.name())})));
        }
    }

    /**
     * Chosen per call: outside the editor, StatsEvaluator evaluates the input with the stat
     * config; while editing, the base calculator is used.
     */
    @Override
    protected EvalTask.Calculator createCalculator() {
        return !getStatModel().isEditing() ? new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressionList, EvaluateConfig evaluateConfig) {
                return StatsEvaluator.getInstance().evaluate(expressionList, evaluateConfig);
            }
        } : super.createCalculator();
    }

    /**
     * Guarded by containsKey; a stored name that is no longer a RegressionType constant makes
     * valueOf throw IllegalArgumentException.
     */
    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        if (bundle.containsKey("stat_mode")) {
            this.mode = RegressionType.valueOf(bundle.getString("stat_mode"));
        }
    }

    @Override
    public void applyMode(RegressionType regressionType) {
        setMode(regressionType);
        MatrixView view = getStatModel();
        view.showEditor(true);
        boolean isSingle = getMode().isSingleVariable();
        boolean hasFrequency = getStatPresenter().getViewModel().isExpandPolynomial();
        // Column count is the data columns plus one when the frequency column is on
        MatrixObject matrix;
        int[] size;
        int i;
        // Single variable needs 1 column, or 2 with the flag on; paired needs 2, or 3 with it on.
        // For example, a paired matrix with 2 columns and the flag on is resized to 3 columns,
        // keeping its row count.
        if (isSingle) {
            matrix = StatTokens.createSingleVarToken();
            size = matrix.getDimensions();
            i = size[1];
            if (!hasFrequency) {
                if (i != 1) {
                    matrix.getMatrix().resize(size[0], 1);
                }
            } else if (i != 2) {
                matrix.getMatrix().resize(size[0], 2);
            }
        } else {
            matrix = StatTokens.createPairedVarToken();
            size = matrix.getDimensions();
            i = size[1];
            if (hasFrequency) {
                if (i != 3) {
                    matrix.getMatrix().resize(size[0], 3);
                }
            } else if (i != 2) {
                matrix.getMatrix().resize(size[0], 2);
            }
        }
        // Showing the matrix and clearing the error come after resizing, so the editor displays
        // the resized shape.
        view.showMatrix(matrix);
        view.setError(false);
        setResultType(ResultType.EVAL_RESULT);
    }

    @Override
    public CalculatorHost getCalculatorHost() {
        return getStatPresenter();
    }

    @Override
    public void calculateRegression() {
        commitEditing();
        getStatPresenter().requestRegression(new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult calculationResult) {
                StatScreen.this.getStatModel().showEditor(false);
                StatScreen.this.setResultType(ResultType.EVAL_RESULT);
                ((MatrixView) StatScreen.this.display).setError(false);
                ((MatrixView) StatScreen.this.display).showResult(calculationResult);
                ((MatrixView) StatScreen.this.display).hideProgress();
            }

            @Override
            public void onError(Exception exc) {
                ((MatrixView) StatScreen.this.display).hideProgress();
                StatScreen.this.getStatPresenter().onError(exc);
            }
        }, createEvaluateConfig());
    }

    @Override
    public MainScreen getMainScreen() {
        return getStatModel();
    }

    @Override
    protected void refreshDisplay() {
        if (!getStatModel().isEditing()) {
            super.refreshDisplay();
        }
    }

    /**
     * Tags every config with the current mode, so evaluations built through it use the screen's
     * mode.
     */
    @Override
    public EvaluateConfig createEvaluateConfig() {
        EvaluateConfig config = super.createEvaluateConfig();
        config.setVariableType(this.mode);
        return config;
    }

    /**
     * Casts the base main screen; the base must hold a StatModel or this throws
     * ClassCastException.
     */
    public StatModel getStatModel() {
        return (StatModel) super.getMainScreen();
    }

    public StatDisplayPresenter getStatPresenter() {
        return (StatDisplayPresenter) super.getCalculatorHost();
    }

    @Override
    public boolean onClearKeyClick(View view) {
        clearInput();
        return false;
    }

    /**
     * A new builder is made on each press, so the menu reflects the current state; any exception
     * is printed and swallowed, and false is returned either way.
     */
    @Override
    public boolean onMenuKeyClick(View view) {
        try {
            new StatMenuBuilder(this, this.presenter).show(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onOptionKeyClick(View view) {
        return onMenuKeyClick(view);
    }

    /**
     * Popups created by the base screen dispatch through the same title matching as the stat menu.
     */
    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuItemClickListener(View view) {
        return new StatMenuClickListener(this, view);
    }

    /**
     * The delete key while editing with a selection returns false without base handling; all other
     * keys go to the base.
     */
    @Override
    protected boolean onKeyClick(View view) {
        return (view.getId() != R.id.btn_delete || !getStatModel().isEditing() || !hasSelection()) ? super.onKeyClick(view) : false;
    }

    @Override
    public Controller getController() {
        return getStatPresenter();
    }

    @Override
    public RegressionType getMode() {
        return this.mode;
    }
}
