package calc.stat.menu;

import app.math.result.CalculationResult;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.render.CellIndex;
import app.scheduling.MatrixDisplayFragment;
import app.stats.StatsContract;

/**
 * The display of the STAT mode: the data table while it is edited, else the input and the
 * results of the statistics.
 */
public class StatDisplayFragment extends MatrixDisplayFragment implements StatsContract.ViewModel {
    public static final String TAG = "StatDisplayFragment";

    @Override
    public boolean isNormalMode() {
        return isEditing();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    /** An error shows as the presenter's message; a new result replaces it. */
    @Override
    public void setError(boolean error) {
    }

    @Override
    public void hideProgress() {
        hide();
    }

    /** A value entered into the last row adds an empty row below it, for the next value. */
    @Override
    public void showResult(CalculationResult result) {
        super.showResult(result);
        CellIndex index = isEditing() ? matrixView.getSelectedIndex() : null;
        ArrayExpression data = matrixView.getMatrixData();
        if (index != null && index.row == data.getRows() - 1) {
            data.insertRow(data.getRows(), emptyRow(data.getCols()));
            matrixView.setMatrix(data);
            matrixView.setSelected(index.row, index.column);
        }
    }

    @Override
    public void insertRow() {
        CellIndex index = matrixView.getSelectedIndex();
        ArrayExpression data = matrixView.getMatrixData();
        int row = index == null ? 0 : index.row;
        data.insertRow(row, emptyRow(data.getCols()));
        matrixView.setMatrix(data);
        matrixView.setSelected(row, index == null ? 0 : index.column);
    }

    @Override
    public void deleteRow() {
        CellIndex index = matrixView.getSelectedIndex();
        ArrayExpression data = matrixView.getMatrixData();
        if (index == null) {
            return;
        }
        if (data.getRows() > 1) {
            data.removeRow(index.row);
        } else {
            data.fill(new ExpressionList());
        }
        matrixView.setMatrix(data);
        matrixView.setSelected(Math.min(index.row, data.getRows() - 1), index.column);
    }

    private static ExpressionList[] emptyRow(int columns) {
        ExpressionList[] row = new ExpressionList[columns];
        for (int i = 0; i < columns; i++) {
            row[i] = new ExpressionList();
        }
        return row;
    }
}
