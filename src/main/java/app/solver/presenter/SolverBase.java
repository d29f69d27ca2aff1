package app.solver.presenter;

import app.math.result.CalculationResult;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.scheduling.MatrixListener;
import app.presenter.PresenterContract;
import app.settings.SettingsBase;
import calc.mode.InequalityMode;
import app.solver.model.FourVariableRoot;
import app.solver.model.QuadraticResult;
import app.solver.model.RootCollection;
import app.solver.model.ThreeVariableRoot;
import app.solver.model.TwoVariableRoot;
import app.task.EvalTask;

import java.io.FileDescriptor;
import java.io.FilterReader;
import java.math.BigInteger;
import java.math.RoundingMode;

public class SolverBase {
    public RoundingMode roundingMode;
	private FileDescriptor descriptor;
	private FilterReader reader;

    private ArrayStoreException buildStoreError() {
        return null;
    }

	public InstantiationException getStatus() {
		return null;
	}

	protected BigInteger getPrecision() {
		return null;
	}

    public interface SolverView extends PresenterContract.MainScreen, MatrixListener {
        void setCellValue(ExpressionList input, CalculationResult result);
        ArrayExpression bindButtons();
        void updateOutputType();
        boolean updateAngleMode();
        boolean isLastCellSelected();
        void showMatrix(boolean visible);
        /** Shows a short message, such as a solver's error, over the matrix. */
        void showMessage(String message);
        void hideProgress();
        /** false while a result is shown, so the keys do not edit it. */
        void setEditable(boolean editable);
        /** The name of the value shown, such as "x1=". */
        void setResultLabel(ExpressionList label);
        void setResultValue(CalculationResult value);
        void setResultExpression(ExpressionList expression);
        void refreshResult();
    }

    public interface SolverCallbacks extends PresenterContract.CalculatorHost {
        void applyInequality(InequalityMode mode, EvalTask.Callback callback);
        void solveMatrix(ResultCallback<QuadraticResult> callback);
        void solveEquation(ResultCallback<RootCollection> callback);
        void solveSteps(ResultCallback<TwoVariableRoot> callback);
        void solveGraph(ResultCallback<ThreeVariableRoot> callback);
        void solveCompute(ResultCallback<FourVariableRoot> callback);
        SettingsBase getSettings();
    }
}
