/*
 * Runs the solver modes on the matrix that the view supplies. Each solve method first calls
 * prepareSolve, then reads the coefficients from bindButtons and hands them to a background
 * SolveTask that calls a solver engine. SolveTask reports the result, or the caught error when the
 * result is null, to the callback on the main thread. Inequalities take the shared evaluation path
 * instead. When the view is a SolveMatrixFragment, the constructor also installs a key handler
 * with a result handler chosen for the mode.
 */
package app.solver.presenter;

import android.os.AsyncTask;
import android.view.View;

import app.presenter.DisplayPresenter;
import app.presenter.PresenterContract;
import app.math.result.CalculationResult;
import app.matrix.MatrixObject;
import app.matrix.MatrixVariables;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.solver.engine.InequalitySolver;
import app.solver.engine.PolynomialSolver;
import app.solver.engine.SimultaneousSolver;
import calc.mode.InequalityMode;
import app.solver.model.FourVariableRoot;
import app.solver.model.QuadraticResult;
import app.solver.model.RootCollection;
import app.solver.model.ThreeVariableRoot;
import app.solver.model.TwoVariableRoot;
import app.solver.presenter.SolverBase.SolverCallbacks;
import app.solver.presenter.SolverBase.SolverView;
import app.task.EvalTask;
import app.settings.SettingsBase;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import math.config.EvaluateConfig;
import math.error.MathArgumentException;
import math.expr.token.Token;

import java.io.CharArrayWriter;
import java.math.MathContext;

public class SolverPresenter extends DisplayPresenter implements SolverCallbacks {

    /**
     * Runs one solve off the main thread: doInBackground maps the single input through the mapper,
     * and onPostExecute reports to the callback. A null result counts as failure, so a mapper that
     * returns null without throwing reaches onError with a null exception.
     */
    static class SolveTask<I, R> extends AsyncTask<I, Void, R> {
        private final ResultMapper<R, I> mapper;
        private final ResultCallback<R> callback;
        protected Long startTime;
        public ThreadDeath deathMarker;
        private ArithmeticException mathError;
        /**
         * Set on the worker thread in doInBackground and read in onPostExecute, which AsyncTask
         * runs afterwards on the main thread.
         */
        private Exception error;

        SolveTask(ResultMapper<R, I> mapper, ResultCallback<R> callback) {
            this.mapper = mapper;
            this.callback = callback;
        }

        private IllegalAccessError getAccessError() {
            return null;
        }

        private ClassCastException getCastError() {
            return null;
        }

        @Override
        public final R doInBackground(I[] params) {
            try {
                // Only params[0] is mapped, and no view is passed.
                return mapper.mapWithView(params[0], null);
            } catch (Exception e) {
                error = e;
            } catch (Error e) {
                // Errors are wrapped in MathArgumentException because the callback accepts only an
                // Exception.
                error = new MathArgumentException(e);
            }

            return null;
        }

        public CharArrayWriter getWriter() {
            return null;
        }

        @Override
        public void onPostExecute(R r) {
            if (r == null) {
                callback.onError(error);
            } else {
                callback.onResult(r);
            }
        }
    }

    /**
     * When the view is the matrix fragment, builds the key handler for its mode and result
     * handler, attaches it to the view and this presenter, and makes it the display's input
     * listener.
     */
    public SolverPresenter(ScienceCalculatorActivity context, SolverView view, PresenterContract.DisplayView listener) {
        super(context, view, listener);
        if (view instanceof SolveMatrixFragment) {
            // the solver's keys: "=" enters a coefficient, and on an entered one solves
            calc.mode.SolveMode mode = ((SolveMatrixFragment) view).getMode();
            app.solve.ui.SolveFragment<?> keys = new app.solve.ui.SolveFragment<>(mode, createResultHandler(mode));
            keys.attach(view, this);
            listener.setInputListener(keys);
        }
    }

    /** Shows the steps of a result: the roots one by one, or the unknowns, or the answer. */
    private static app.solve.ui.result.BaseSolveResultHandler createResultHandler(calc.mode.SolveMode mode) {
        // Two unknowns get StepPresenter, three get SolveSystemResultHandler, and any other count
        // gets SolveLinearResultHandler. Inequalities get the single-result handler, degree 2 gets
        // the quadratic handler, and every other degree gets the list handler.
        if (mode instanceof calc.mode.SimultaneousMode) {
            switch (((calc.mode.SimultaneousMode) mode).getUnknownCount()) {
                case 2:
                    return new app.solve.ui.result.StepPresenter();
                case 3:
                    return new app.solve.ui.result.SolveSystemResultHandler();
                default:
                    return new app.solve.ui.result.SolveLinearResultHandler();
            }
        } else if (mode instanceof InequalityMode) {
            return new app.solve.ui.result.SolveSingleResultHandler();
        } else if (mode.getDegree() == 2) {
            return new app.solve.ui.result.SolveQuadraticResultHandler();
        }
        return new app.solve.ui.result.SolveListResultHandler();
    }

    @Override
    public void applyInequality(final InequalityMode mode, EvalTask.Callback callback) {
        SolverView view = (SolverView) getView();
        ExpressionList input = new ExpressionList(new Token[]{MatrixVariables.wrap(view.bindButtons())});
        startEvaluation(input, new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList input, EvaluateConfig config) {
                return InequalitySolver.solve(((MatrixObject) input.get(0)).getMatrix().getRow(0), mode, SolverPresenter.this.engine);
            }
        }, ensureEngine(), callback);
    }

    @Override
    public void showError(Exception error) {
        super.showError(error);
        ((SolverView) getView()).showMessage(getErrorMessage(error));
    }

    @Override
    public void solveMatrix(ResultCallback<QuadraticResult> callback) {
        prepareSolve();
        // The coefficients are read here on the main thread and passed to execute, so the task
        // itself never touches the view.
        final ExpressionList[] input = ((SolverView) getView()).bindButtons().getRow(0);
        new SolveTask<>(new ResultMapper<QuadraticResult, ExpressionList[]>() {
            @Override
            public QuadraticResult mapWithView(ExpressionList[] input, View view) {
                return new PolynomialSolver().solveQuadratic(input, engine);
            }
        }, callback).execute(input);
    }

    @Override
    public void solveEquation(ResultCallback<RootCollection> callback) {
        prepareSolve();
        final ExpressionList[] input = ((SolverView) getView()).bindButtons().getRow(0);
        new SolveTask<>(new ResultMapper<RootCollection, ExpressionList[]>() {
            @Override
            public RootCollection mapWithView(ExpressionList[] input, View view) {
                return new PolynomialSolver().findRoots(input, engine);
            }
        }, callback).execute(input);
    }

    @Override
    public void solveSteps(ResultCallback<TwoVariableRoot> callback) {
        prepareSolve();
        final ArrayExpression input = ((SolverView) getView()).bindButtons();
        new SolveTask<>(new ResultMapper<TwoVariableRoot, ArrayExpression>() {
            @Override
            public TwoVariableRoot mapWithView(ArrayExpression input, View view) {
                return SimultaneousSolver.solveTwoVariables(input, engine);
            }
        }, callback).execute(input);
    }

    @Override
    public void solveGraph(ResultCallback<ThreeVariableRoot> callback) {
        prepareSolve();
        final ArrayExpression input = ((SolverView) getView()).bindButtons();
        new SolveTask<>(new ResultMapper<ThreeVariableRoot, ArrayExpression>() {
            @Override
            public ThreeVariableRoot mapWithView(ArrayExpression input, View view) {
                return SimultaneousSolver.solveThreeVariables(input, engine);
            }
        }, callback).execute(input);
    }

    @Override
    public void solveCompute(ResultCallback<FourVariableRoot> callback) {
        prepareSolve();
        final ArrayExpression input = ((SolverView) getView()).bindButtons();
        new SolveTask<>(new ResultMapper<FourVariableRoot, ArrayExpression>() {
            @Override
            public FourVariableRoot mapWithView(ArrayExpression input, View view) {
                return SimultaneousSolver.solveFourVariables(input, engine);
            }
        }, callback).execute(input);
    }

    @Override
    public SettingsBase getSettings() {
        return getViewModel();
    }

    protected MathContext getMathContext() {
        return null;
    }

    protected InternalError getFallbackError() {
        return null;
    }

    private StackTraceElement getStackLocation() {
        return null;
    }

    /**
     * Runs before every SolveTask: it clears the previous result, switches the engine to complex
     * mode and cancels any evaluation still running.
     */
    private void prepareSolve() {
        resetDisplay();
        engine.setComplexMode(true);
        cancelEvaluation();
    }
}
