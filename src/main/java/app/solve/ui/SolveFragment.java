/*
 * A fragment that runs a calculator keypad inside an equation-solving mode. When a solver is
 * active, evaluate() picks a presenter solve call by the mode's type and sends each result to the
 * attached result handler. Otherwise it evaluates the current cell as a decimal, complex-valued
 * number. While the result type is SOLVE_RESULT, key presses go to the handler, which steps
 * through the answers. Arrow keys move between input cells. onGraphPressed plots the first matrix
 * row as a polynomial. Most scientific-function keys only report that they are unsupported here.
 */
package app.solve.ui;

import android.view.View;

import app.display.ResultType;
import app.engine.eval.Calculator;
import app.formula.convert.FormulaConverter;
import app.graph.builder.DefaultGraphOptions;
import app.graph.builder.FunctionBuilder;
import app.graph.builder.GraphOptions;
import app.presenter.PresenterContract.CalculatorHost;
import app.presenter.PresenterContract.MainScreen;
import app.math.result.CalculationResult;
import app.math.symbol.VariableRegistry;
import calc.mode.CalcMode;
import calc.mode.InequalityMode;
import calc.mode.MatrixMode;
import calc.mode.SimultaneousMode;
import calc.mode.SolveMode;
import app.model.ExpressionList;
import app.settings.Settings;
import app.settings.SettingsBase;
import app.solve.ui.result.BaseSolveResultHandler;
import app.solver.model.FourVariableRoot;
import app.solver.model.QuadraticResult;
import app.solver.model.RootCollection;
import app.solver.model.ThreeVariableRoot;
import app.solver.model.TwoVariableRoot;
import app.solver.presenter.ResultCallback;
import app.solver.presenter.SolverBase.SolverCallbacks;
import app.solver.presenter.SolverBase.SolverView;
import app.solver.presenter.format.ExpressionFormatter;
import app.task.EvalTask;
import app.ui.listener.BaseMenuFragment;
import calc.graph.plot.CartesianFunction;
import calc.graph.plot.GraphItem;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.config.OutputFormat;

import java.util.ArrayList;

/**
 * R is the result type that the attached handler displays, such as a root collection or a
 * quadratic result.
 */
public class SolveFragment<R> extends BaseMenuFragment {
    /**
     * This handler steps through a solve result. It may be null; in that case, keys pressed while
     * a solve result is showing return false and do nothing.
     */
    private BaseSolveResultHandler<R> resultHandler;
    private final SolveMode solver;

    public SolveFragment(SolveMode solver, BaseSolveResultHandler<R> resultHandler) {
        super();
        this.solver = solver;
        this.resultHandler = resultHandler;
        // The handler needs this fragment to reach the view and presenter. setPresenter attaches
        // it again once a presenter exists.
        if (this.resultHandler != null)
            this.resultHandler.attachFragment(this);
    }

    /**
     * Reports the error through the presenter and drops back to NORMAL so that later keys are
     * handled normally again. It also hides the progress indicator started for the solve.
     */
    private void showError(Exception error) {
        ((SolverCallbacks) getPresenter()).showError(error);
        setResultType(ResultType.NORMAL);
        ((SolverView) screen).hideProgress();
    }

    /**
     * The order matters. The old result is cleared, then setResult resets the handler to step 0
     * and draws it, and only then does the type become SOLVE_RESULT. Because the type is set last,
     * it replaces any type the handler set while drawing step 0.
     */
    private <T> void applyResult(T result, BaseSolveResultHandler handler) {
        SolverView view = (SolverView) screen;
        view.hideProgress();
        handler.clearResult();
        handler.setResult(result);
        setResultType(ResultType.SOLVE_RESULT);
    }

    /**
     * Calculus, summation, product, store, recall, calc, solve, table and ENG keys have no role in
     * a solve mode. Each one only reports unsupported, and the boolean variants return false.
     */
    @Override
    public void onIntegralPressed() {
        notifyUnsupported();
    }

    @Override
    public boolean onDerivativePressed() {
        notifyUnsupported();
        return false;
    }

    @Override
    public boolean onSummationPressed() {
        notifyUnsupported();
        return false;
    }

    @Override
    public boolean onProductPressed() {
        notifyUnsupported();
        return false;
    }

    @Override
    public void onStorePressed() {
        notifyUnsupported();
    }

    @Override
    public boolean onRecallPressed() {
        notifyUnsupported();
        return false;
    }

    /**
     * Casts the base screen to SolverView. A screen of any other type throws ClassCastException
     * here and in every caller.
     */
    public SolverView getSolveView() {
        return (SolverView) super.getScreen();
    }

    @Override
    public void setPresenter(CalculatorHost host) {
        // The handler is attached again after the base class stores the presenter, so it always
        // points at this fragment.
        super.setPresenter(host);
        if (resultHandler != null)
            resultHandler.attachFragment(this);
    }

    @Override
    public boolean onMenuItemClicked(int id) {
        return false;
    }

    @Override
    public void onCalcPressed() {
        notifyUnsupported();
    }

    @Override
    public boolean onClearPressed() {
        // While a solver is active, or once the expression is empty, clearing also refreshes the
        // output type and unlocks editing that an evaluation had locked.
        if (isSolverActive() || expression.isEmpty()) {
            ((SolverView) screen).updateOutputType();
            ((SolverView) screen).setEditable(true);
        }
        super.onClearPressed();
        // The result type is reset after the base clear, so later keys skip the result handler.
        // The method reports false whether or not anything was cleared.
        setResultType(ResultType.NORMAL);
        return false;
    }

    @Override
    public MainScreen getScreen() {
        // Returns the SolverView cast, so callers of the base getScreen get the solver view.
        return getSolveView();
    }

    @Override
    public boolean onSolvePressed() {
        notifyUnsupported();
        return false;
    }

    @Override
    public boolean onTablePressed() {
        notifyUnsupported();
        return false;
    }

    @Override
    public boolean onEngPressed() {
        notifyUnsupported();
        return false;
    }

    @Override
    protected CalcMode getSolverBase() {
        // Returns the mode given to the constructor. This lets the base class treat it as a
        // generic CalcMode.
        return solver;
    }

    /** Every key but MODE goes through onButtonPressed, so a shown result takes "=" and S⇔D as its steps. */
    @Override
    public void onKeyClick(View source, int key) {
        // A null source yields no button, so the key falls through to the base handler.
        View button = source == null ? null : source.findViewById(key);
        if (button != null && key != com.tool.calculator.casio.fx991.es.plus.R.id.btn_modes) {
            onButtonPressed(button);
        } else {
            super.onKeyClick(source, key);
        }
    }

    @Override
    public boolean onButtonPressed(View button) {
        // Only SOLVE_RESULT hands the key to the result handler. Every other result type,
        // including EVAL_RESULT, uses the base behaviour.
        switch (resultType) {
            default:
                return super.onButtonPressed(button);
            case SOLVE_RESULT:
                if (resultHandler != null) {
                    resultHandler.onButtonClick(button);
                    return true;
                }
                return false;
        }
    }

    @Override
    public boolean evaluate(EvalTask.Callback... callback) {
        if (this.isSolverActive()) {
            // For MatrixMode, degree 2 asks solveMatrix for a QuadraticResult (x1, x2 and the
            // extreme values). Every other degree asks solveEquation for a RootCollection shown
            // one root per step.
            if (solver instanceof MatrixMode) {
                if (solver.getDegree() != 2) {
                    ((SolverCallbacks) presenter).solveEquation(new ResultCallback<RootCollection>() {
                        @Override
                        public void onResult(RootCollection result) {
                            applyResult(result, resultHandler);
                        }

                        @Override
                        public void onError(Exception error) {
                            showError(error);
                        }
                    });
                } else {
                    ((SolverCallbacks) presenter).solveMatrix(new ResultCallback<QuadraticResult>() {
                        @Override
                        public void onResult(QuadraticResult result) {
                            applyResult(result, resultHandler);
                        }

                        @Override
                        public void onError(Exception error) {
                            showError(error);
                        }
                    });
                }
            } else if (solver instanceof SimultaneousMode) {
                // 2, 3 and 4 unknowns call solveSteps, solveGraph and solveCompute, which give
                // two-, three- and four-variable roots. Any other count starts no solve, yet the
                // method still returns true.
                int type = ((SimultaneousMode) solver).getUnknownCount();
                switch (type) {
                    case 2:
                        ((SolverCallbacks) presenter).solveSteps(new ResultCallback<TwoVariableRoot>() {
                            @Override
                            public void onResult(TwoVariableRoot result) {
                                applyResult(result, resultHandler);
                            }

                            @Override
                            public void onError(Exception error) {
                                showError(error);
                            }
                        });
                        break;
                    case 3:
                        ((SolverCallbacks) presenter).solveGraph(new ResultCallback<ThreeVariableRoot>() {
                            @Override
                            public void onResult(ThreeVariableRoot result) {
                                applyResult(result, resultHandler);
                            }

                            @Override
                            public void onError(Exception error) {
                                showError(error);
                            }
                        });
                        break;
                    case 4:
                        ResultCallback<FourVariableRoot> resultCallback = new ResultCallback<FourVariableRoot>() {
                            @Override
                            public void onResult(FourVariableRoot result) {
                                applyResult(result, resultHandler);
                            }

                            @Override
                            public void onError(Exception error) {
                                showError(error);
                            }
                        };

                        ((SolverCallbacks) presenter).solveCompute(resultCallback);
                        break;
                }
            } else if (solver instanceof InequalityMode) {
                ((SolverCallbacks) presenter).applyInequality((InequalityMode) solver, new EvalTask.Callback() {
                    @Override
                    public void onResult(CalculationResult result) {
                        applyResult(result, resultHandler);
                    }

                    @Override
                    public void onError(Exception error) {
                        showError(error);
                    }
                });
            }
            return true;
        }
        // Without an active solver, the current expression is evaluated into the selected cell
        // instead of being solved.
        EvalTask.Callback eval = new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                // The value is stored as the answer before it is shown, so it is available even if
                // a later display step fails.
                VariableRegistry.storeAnswer(result.getTerms());
                SolverView solverView = (SolverView) screen;
                solverView.hideProgress();
                solverView.setCellValue(expression, result);
                // After a value is filled in, the cursor moves to the next cell unless the last
                // cell already has focus. Editing is then locked under EVAL_RESULT until a clear.
                if (!solverView.isLastCellSelected()) {
                    solverView.moveRight2();
                }
                setResultType(ResultType.EVAL_RESULT);
                solverView.setEditable(false);
            }

            @Override
            public void onError(Exception error) {
                // On error, only the message and progress indicator change. The result type and
                // editability stay as they were.
                SolverCallbacks presenter = (SolverCallbacks) getPresenter();
                presenter.showError(error);
                SolverView solverView = (SolverView) screen;
                solverView.hideProgress();
            }
        };
        SolverCallbacks presenter = (SolverCallbacks) this.presenter;
        EvaluateConfig evaluateConfig = presenter.getEngine().copy();
        // This call is forced to decimal calculation with complex output and complex mode on. The
        // settings are applied to the config from copy() and then passed along with the
        // expression.
        evaluateConfig.setCalculateType(CalculateType.DECIMAL);
        evaluateConfig.setComplexOutput(OutputFormat.COMPLEX);
        evaluateConfig.setComplexMode(true);
        presenter.evaluateWithConfig(expression, eval, evaluateConfig);
        return true;
    }

    /**
     * Each arrow override checks updateAngleMode first. Only when that returns true and a solver
     * is active does the cursor move between cells and consume the key; otherwise the base handler
     * runs.
     */
    @Override
    public boolean onUpPressed() {
        if (getSolveView().updateAngleMode()) {
            if (isSolverActive()) {
                ((SolverView) screen).moveUp2();
                return true;
            }
        }
        return super.onUpPressed();
    }

    @Override
    public boolean onDownPressed() {
        if (getSolveView().updateAngleMode()) {
            if (isSolverActive()) {
                ((SolverView) screen).moveDown2();
                return true;
            }
        }
        return super.onDownPressed();
    }

    @Override
    public boolean onLeftPressed() {
        if (getSolveView().updateAngleMode()) {
            if (isSolverActive()) {
                ((SolverView) screen).moveLeft2();
                return true;
            }
        }
        return super.onLeftPressed();
    }

    @Override
    public boolean onRightPressed() {
        if (getSolveView().updateAngleMode()) {
            if (isSolverActive()) {
                ((SolverView) screen).moveRight2();
                return true;
            }
        }
        return super.onRightPressed();
    }

    @Override
    public boolean onGraphPressed() {
        // Only MatrixMode can graph. It returns true even when building the graph fails, because
        // the failure is shown as an error. Other modes return false.
        if (solver instanceof MatrixMode) {
            try {
                // The coefficients are read from row 0 of the solver's grid and formatted as a
                // polynomial in x. The text is parsed and serialized again so the plot receives
                // the engine's own form.
                ExpressionList[] expressions = getSolveView().bindButtons().getRow(0);
                EvaluateConfig config = getEvaluateConfig();
                ExpressionFormatter formatter = new ExpressionFormatter();
                String polynomialAsString = formatter.format(expressions, config, "x");
                String expr = FormulaConverter.serializeTree(Calculator.getInstance().parse(polynomialAsString));
                ArrayList<GraphItem> graphs = new ArrayList<>();
                SettingsBase settings = ((SolverCallbacks) presenter).getSettings();
                GraphOptions options;
                // Graph options come from the settings when they are a full Settings object; any
                // other SettingsBase falls back to DefaultGraphOptions.
                if (settings instanceof Settings) {
                    options = ((Settings) settings).getGraphOptions();
                } else {
                    options = new DefaultGraphOptions();
                }
                // The style is created while the list is still empty, and the function is added
                // afterwards. The single plot is opened under the "Solve.xml" name.
                GraphItem graph = new CartesianFunction(expr, FunctionBuilder.createStyle(options, graphs));
                graphs.add(graph);
                ((SolverCallbacks) presenter).openGraph(graphs, "Solve.xml");
            } catch (Exception e) {
                ((SolverCallbacks) getPresenter()).showError(e);
            }
            return true;
        }
        return false;
    }
}
