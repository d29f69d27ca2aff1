package com.tool.calculator.casio.fx991.es.plus.view.matrix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.editor.EditorView;
import app.model.ArrayExpression;
import app.model.ExpressionList;

/**
 * The solvers' grid of coefficients: a matrix view with a row of column titles (a, b, c, ...)
 * above its cells.
 */
public class MatrixDisplayView extends MatrixView {
    /** Told of the cell that is selected, with its row and column: it shows its value, not yet edited. */
    public interface OnCellClickListener extends MatrixView.OnCellClickListener {
        void onCellClick(EditorView view, ExpressionList input, int row, int column, boolean isEdited);

        @Override
        default void onInputChanged(EditorView editText, ExpressionList source, int row, int column, boolean selected) {
            onCellClick(editText, source, row, column, false);
        }
    }

    private List<CharSequence> titles = new ArrayList<>();
    private LinearLayout titleRow;

    public MatrixDisplayView(Context context) {
        super(context);
    }

    public MatrixDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnTitles(List<CharSequence> titles) {
        this.titles = titles;
        showTitles();
    }

    @Override
    public void setMatrix(ArrayExpression matrix) {
        super.setMatrix(matrix);
        titleRow = null;
        showTitles();
    }

    private void showTitles() {
        if (titleRow != null) {
            removeView(titleRow);
        }
        titleRow = new LinearLayout(getContext());
        for (CharSequence title : titles) {
            TextView view = new TextView(getContext());
            view.setText(title);
            view.setGravity(Gravity.CENTER);
            titleRow.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(titleRow, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
