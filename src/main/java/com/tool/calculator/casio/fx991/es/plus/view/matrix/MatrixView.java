/*
 * Shows an ArrayExpression as rows of FormulaDisplayView cells and keeps the data and the cells in
 * step. setMatrix rebuilds every cell and clears the selection, and setRowItems, setValueAt and
 * reset write to both the data and the matching cells. Selection comes from a cell click, a select
 * call or the move methods, all ending in setSelected(row, column). That method ignores
 * out-of-range cells, highlights the chosen cell and tells the listener.
 */
package com.tool.calculator.casio.fx991.es.plus.view.matrix;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import app.editor.EditorView;
import app.math.result.CalculationResult;
import app.matrix.MatrixObject;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.render.CellIndex;
import app.render.GridController;
import app.scheduling.MatrixListener;
import app.view.Scrollable;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

/**
 * Grid of formula cells showing a matrix; one cell is selected and edited at a time.
 */
public class MatrixView extends LinearLayout implements GridController, MatrixListener {
    public interface OnCellClickListener {
        void onInputChanged(EditorView editText, ExpressionList source, int selectionStart, int lengthBefore, boolean selected);
    }

    private ArrayExpression matrix = new ArrayExpression(1, 1);
    /**
     * Indexed [row][column] and rebuilt with the matrix; it is empty until setMatrix runs.
     */
    private FormulaDisplayView[][] cells = new FormulaDisplayView[0][0];
    /**
     * -1 in both fields means no cell is selected; select always sets the two together.
     */
    private int selectedRow = -1;
    private int selectedColumn = -1;
    /**
     * Stays 0 until set, which leaves new cells at the text size they start with.
     */
    private float fontSize;
    private Scrollable scrollView;
    private OnCellClickListener listener;

    public MatrixView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setScrollView(Scrollable scrollView) {
        this.scrollView = scrollView;
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    public void setFontSize(float size) {
        fontSize = size;
        for (FormulaDisplayView[] row : cells) for (FormulaDisplayView cell : row) cell.setTextSize(size);
    }

    public void setTextSize(float size) {
        setFontSize(size);
    }

    public ArrayExpression getMatrixData() {
        return matrix;
    }

    @Override
    public void setMatrix(MatrixObject matrix) {
        setMatrix(matrix.getMatrix());
    }

    @Override
    public void setMatrix(ArrayExpression matrix) {
        this.matrix = matrix;
        removeAllViews();
        // All views are dropped and made again, so cells from an earlier matrix are not reused.
        cells = new FormulaDisplayView[matrix.getRows()][matrix.getCols()];
        for (int r = 0; r < matrix.getRows(); r++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            for (int c = 0; c < matrix.getCols(); c++) {
                final int row = r, column = c;
                FormulaDisplayView cell = new FormulaDisplayView(getContext());
                // 6dp of padding; the minimum cell is 8 times that wide (48dp) and 6 times that
                // tall (36dp).
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
                cell.setPadding(pad, pad, pad, pad);
                cell.setMinimumWidth(pad * 8);
                cell.setMinimumHeight(pad * 6);
                if (fontSize > 0) cell.setTextSize(fontSize);
                cell.setExpression(matrix.getCell(r, c));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelected(row, column);
                    }
                });
                cells[r][c] = cell;
                // Zero width with weight 1 shares each row's width equally between its cells.
                rowLayout.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The old selection would point into the discarded cells, so it is cleared without
        // touching their backgrounds.
        selectedRow = -1;
        selectedColumn = -1;
    }

    @Override
    public void setRowItems(int index, ExpressionList[] items) {
        for (int c = 0; c < items.length; c++) {
            matrix.setCell(index, c, items[c]);
            // Cells outside the current grid are skipped, and only the data is written for them.
            if (index < cells.length && c < cells[index].length) cells[index][c].setExpression(items[c]);
        }
    }

    @Override
    public EditorView getCell(int row, int column) {
        return cells[row][column];
    }

    @Override
    public void selectColumn(int column) {
        // Keeps the current row, or row 0 when nothing is selected.
        setSelected(Math.max(selectedRow, 0), column);
    }

    @Override
    public void selectRow(int row) {
        setSelected(row, Math.max(selectedColumn, 0));
    }

    /**
     * Selects the first cell, or clears the selection.
     */
    public void setSelected(boolean selected) {
        // An empty grid, with 0 rows or 0 columns, always ends in clearing.
        if (selected && cells.length > 0 && cells[0].length > 0) {
            setSelected(0, 0);
        } else {
            select(-1, -1);
        }
    }

    @Override
    public void setSelected(int row, int column) {
        // Out-of-range positions are ignored, so the selection and the listener stay as they were.
        if (row < 0 || column < 0 || row >= cells.length || column >= cells[row].length) return;
        select(row, column);
        if (listener != null) {
            ExpressionList source = matrix.getCell(row, column);
            // Passes row and column in the listener's selectionStart and lengthBefore slots, with
            // selected true.
            listener.onInputChanged(cells[row][column], source, row, column, true);
        }
    }

    private void select(int row, int column) {
        // Clears the highlight of the previous cell when it is still within the grid.
        if (selectedRow >= 0 && selectedRow < cells.length && selectedColumn < cells[selectedRow].length) {
            cells[selectedRow][selectedColumn].setBackgroundColor(Color.TRANSPARENT);
        }
        selectedRow = row;
        selectedColumn = column;
        // Puts a translucent highlight on the new cell; select(-1, -1) only clears.
        if (row >= 0) cells[row][column].setBackgroundColor(0x402196F3);
    }

    public CellIndex getSelectedIndex() {
        return selectedRow < 0 ? null : new CellIndex(selectedRow, selectedColumn);
    }

    @Override
    public void setValueAt(int row, int column, CalculationResult result, boolean needWidth) {
        ExpressionList value = result.getTerms();
        matrix.setCell(row, column, value);
        cells[row][column].setExpression(value);
    }

    @Override
    public void reset() {
        // Empties every cell's data, then rebuilds the views, which also clears the selection.
        matrix.fill(new ExpressionList());
        setMatrix(matrix);
    }

    private void move(int dRow, int dColumn) {
        if (cells.length == 0) return;
        // With nothing selected, the first move goes to (0, 0) without applying the step.
        int row = selectedRow < 0 ? 0 : selectedRow + dRow;
        int column = selectedColumn < 0 ? 0 : selectedColumn + dColumn;
        int columns = cells[0].length;
        // Columns wrap into the next or previous row, and rows wrap around the grid. In a 2x3
        // grid, moving right from (1, 2) gives column 3, which becomes column 0 of row 2, which
        // wraps to row 0; moving up from row 0 gives row 1.
        if (column >= columns) { column = 0; row++; }
        if (column < 0) { column = columns - 1; row--; }
        row = (row + cells.length) % cells.length;
        setSelected(row, column);
    }

    @Override
    public void moveLeft2() {
        move(0, -1);
    }

    @Override
    public void moveRight2() {
        move(0, 1);
    }

    @Override
    public void moveUp2() {
        move(-1, 0);
    }

    @Override
    public void moveDown2() {
        move(1, 0);
    }

    @Override
    public void moveHome2() {
        // Goes to column 0 of the current row, or of row 0 when nothing is selected.
        if (cells.length > 0) setSelected(selectedRow < 0 ? 0 : selectedRow, 0);
    }

    @Override
    public void moveEnd2() {
        if (cells.length > 0) setSelected(selectedRow < 0 ? 0 : selectedRow, cells[0].length - 1);
    }
}
