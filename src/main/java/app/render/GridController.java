/*
 * Contract for a grid of editor cells: get the EditorView at a row and column, select a cell, row
 * or column, put a calculation result in a cell or expressions in a row, and load a whole matrix
 * from either a MatrixObject or an ArrayExpression.
 */
package app.render;

import app.editor.EditorView;
import app.model.ArrayExpression;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.matrix.MatrixObject;

public interface GridController {

    public EditorView getCell(int row, int column);

    public void selectColumn(int column);

    public void selectRow(int row);

    public void setSelected(int row, int column);

    public void setValueAt(int row, int column, CalculationResult result, boolean needWidth);

    void setMatrix(MatrixObject matrix);

    void setMatrix(ArrayExpression matrix);

    void setRowItems(int index, ExpressionList[] items);
}
