/*
 * Shows a named matrix and an input line inside a ViewFlipper, and switches between a
 * matrix-editing mode and the inherited compute display. The displayed flipper child decides the
 * mode. Nearly every override checks isEditing, then drives inputView2 or matrixView while editing
 * and falls back to the superclass otherwise. onSaveInstanceState writes the matrix, selection,
 * name, input and cursor into a Bundle under BundleKeys, and onViewCreated reads them back. The
 * views are bound in onViewCreated, so calls made before then either find null views and do
 * nothing or take the non-editing path.
 */
package app.scheduling;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import calc.result.ResultType;
import app.fragment.display.ComputeDisplayFragment;
import app.math.result.CalculationResult;
import app.matrix.MatrixObject;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.render.CellIndex;
import app.scheduling.ui.MatrixFragment;
import app.serial.BundleStore;
import app.view.Scrollable;
import app.editor.EditorView;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.GestureDisplayView;
import com.tool.calculator.casio.fx991.es.plus.view.matrix.MatrixView;

public class MatrixDisplayFragment extends ComputeDisplayFragment
        implements MatrixContract.View2, MatrixView.OnCellClickListener {
    public static final String TAG = "MatrixDisplayFragment";
    protected MatrixView matrixView;
    protected TextView nameView;
    protected GestureDisplayView inputView2;
    /**
     * Child 1 means editing mode and child 0 the other mode; isEditing reads only this index.
     */
    protected ViewFlipper flipper;

    /**
     * Builds the fragment with an empty argument Bundle; this class never reads the arguments
     * back.
     */
    public static MatrixDisplayFragment bindButtons() {
        Bundle args = new Bundle();
        MatrixDisplayFragment fragment = new MatrixDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matrix_display, container, false);
    }

    @Override
    public void refreshDisplayView() {
        // While child 1 is shown, the inherited refresh is skipped completely.
        if (isEditing()) return;
        super.refreshDisplayView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view is looked up under the flipper, so the layout must nest all of them inside
        // view_flipper; a missing id gives null and fails at the setScrollView calls.
        flipper = view.findViewById(R.id.view_flipper);
        nameView = flipper.findViewById(R.id.txt_matrix_name);
        inputView2 = flipper.findViewById(R.id.matrix_display_input);
        inputView2.setScrollView((Scrollable) flipper.findViewById(R.id.matrix_display_input_scroll_view));
        matrixView = flipper.findViewById(R.id.matrix_display_view);
        matrixView.setScrollView((Scrollable) flipper.findViewById(R.id.matrix_display_output_scroll_view));
        // Both branches register the cell click listener. The restore branch uses two separate try
        // blocks, so a failure restoring the matrix still lets the input line be restored.
        if (savedInstanceState != null) {
            matrixView.setOnCellClickListener(this);
            boolean is_in_editor = savedInstanceState.getBoolean(BundleKeys.IS_IN_EDITOR_KEY);
            showEditor(is_in_editor);
            nameView.setText(savedInstanceState.getString(BundleKeys.MATRIX_NAME_KEY));
            BundleStore store = new BundleStore(getActivity());
            try {
                // A null result, for example when the key was never written, leaves the matrix
                // view as it is.
                ArrayExpression arrayExpression = store.readFromBundle(savedInstanceState, BundleKeys.MATRIX_DATA_KEY, ArrayExpression.class, true);
                if (arrayExpression != null) {
                    matrixView.setMatrix(arrayExpression);
                }
                CellIndex selectedIndex = store.readFromBundle(savedInstanceState, BundleKeys.SELECTED_INDEX_KEY, CellIndex.class, true);
                if (selectedIndex != null) {
                    matrixView.setSelected(selectedIndex.row, selectedIndex.column);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                inputView2.setExpression(store.readFromBundle(savedInstanceState, BundleKeys.INPUT_DATA_KEY, ExpressionList.class, true));
                // If the key is absent, Bundle.getInt returns 0, which puts the cursor at the
                // start.
                inputView2.setCursorIndex(savedInstanceState.getInt(BundleKeys.CURSOR_INDEX_KEY));
                inputView2.setCursorEnable(savedInstanceState.getBoolean(BundleKeys.CURSOR_ENABLE_KEY));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            matrixView.setOnCellClickListener(this);
        }
        // This runs after all three views are bound, so the null checks in updateTextSize pass and
        // every view gets the configured size.
        updateTextSize();
    }

    @Override
    public void setExpressions(ExpressionList expression) {
        if (isEditing()) {
            if (inputView2 != null) inputView2.setExpression(expression);
        } else {
            super.setExpressions(expression);
        }
    }

    @Override
    public void onInputChanged(EditorView editText, ExpressionList source, int selectionStart, int lengthBefore, boolean selected) {
        inputView2.setExpression(source);
        inputView2.setCursorIndex(source.size());
        calcController.getDisplay().setExpressions(source);
        if (selected) {
            inputView2.setCursorEnable(true);
            calcController.getView().refresh();
        } else {
            inputView2.setCursorEnable(false);
            calcController.getView().notifyChanged();
        }
    }

    @Override
    public void showMatrix(MatrixObject matrix) {
        if (nameView != null) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(matrix.getName());
        }
        if (matrixView != null) {
            matrixView.setMatrix(matrix);
            matrixView.setOnCellClickListener(this);
            matrixView.setSelected(true);
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        if (isEditing()) {
            if (inputView2 != null) inputView2.setCursorEnable(enable);
        } else {
            super.setEnabled(enable);
        }
    }

    @Override
    public void moveLeft() {
        if (isEditing()) {
            if (inputView2 != null) inputView2.moveLeft();
        } else {
            super.moveLeft();
        }
    }

    @Override
    public void moveRight() {
        if (isEditing()) {
            if (inputView2 != null) inputView2.moveRight();
        } else {
            super.moveRight();
        }
    }

    @Override
    public void moveUp() {
        if (isEditing()) {
            if (inputView2 != null) inputView2.moveUp();
        } else {
            super.moveUp();
        }
    }

    @Override
    public void moveDown() {
        if (isEditing()) {
            if (inputView2 != null) inputView2.moveDown();
        } else {
            super.moveDown();
        }
    }

    @Override
    public void moveHome() {
        // In editing mode Home does nothing; the input line has no home move here.
        if (isEditing()) {
        } else {
            super.moveHome();
        }
    }

    @Override
    public void moveEnd() {
        if (isEditing()) {
        } else {
            super.moveEnd();
        }
    }

    
    /**
     * Gives 0 when editing and inputView2 is not yet bound. Outside editing the inherited input
     * view is cast, which throws ClassCastException if it is not a GestureDisplayView.
     */
    public int getCursorIndex() {
        if (isEditing()) {
            return inputView2 != null ? inputView2.getCursorIndex() : 0;
        } else {
            return ((GestureDisplayView) getInputView()).getCursorIndex();
        }
    }

    @Override
    public void showResult(CalculationResult text) {
        // While editing, the result goes into the selected matrix cell instead of the result area.
        // With no selection, setSelected(true) is tried once; if there is still no index, the
        // result is discarded.
        if (isEditing()) {
            CellIndex index = matrixView.getSelectedIndex();
            if (index == null) {
                matrixView.setSelected(true);
                index = matrixView.getSelectedIndex();
            }
            if (index != null) {
                matrixView.setValueAt(index.row, index.column, text, false);
            }
        } else {
            super.showResult(text);
        }
    }

    @Override
    public void showEditor(boolean display) {
        // Does nothing until the flipper is bound, so a call made before onViewCreated does not
        // change the mode.
        if (display) {
            if (flipper == null) return;
            flipper.setDisplayedChild(1);
        } else {
            if (flipper == null) return;
            flipper.setDisplayedChild(0);
        }
    }

    
    public void setCursorPosition(int cursorPosition) {
        if (isEditing()) {
            if (inputView2 != null) inputView2.setCursorIndex(cursorPosition);
        } else {
            ((GestureDisplayView) getInputView()).setCursorIndex(cursorPosition);
        }
    }

    
    public void resetCursor() {
        if (isEditing()) {
            if (inputView2 != null) inputView2.setCursorIndex(0);
        } else {
            ((GestureDisplayView) getInputView()).setCursorIndex(0);
        }
    }

    @Override
    public void clear() {
        if (isEditing()) {
            if (inputView2 != null) inputView2.clear();
        } else {
            super.clear();
        }
    }

    @Override
    public void reset() {
        // Only the matrix grid is reset, and only while editing; outside editing this override
        // does nothing and does not call the superclass.
        if (isEditing()) {
            if (matrixView != null) matrixView.reset();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(BundleKeys.IS_IN_EDITOR_KEY, isEditing());
        BundleStore store = new BundleStore(getActivity());
        store.writeToBundle(outState, BundleKeys.SELECTED_INDEX_KEY, matrixView.getSelectedIndex());
        store.writeToBundle(outState, BundleKeys.MATRIX_DATA_KEY, matrixView.getMatrixData());
        outState.putString(BundleKeys.MATRIX_NAME_KEY, nameView.getText().toString());
        store.writeToBundle(outState, BundleKeys.INPUT_DATA_KEY, inputView2.getExpression());
        outState.putInt(BundleKeys.CURSOR_INDEX_KEY, inputView2.getCursorIndex());
        outState.putBoolean(BundleKeys.CURSOR_ENABLE_KEY, inputView2.isCursorEnabled());
    }

    @Override
    public void updateTextSize() {
        super.updateTextSize();
        if (inputView2 != null) {
            inputView2.setTextSize(settings.getTextSize());
        }
        if (matrixView != null) {
            matrixView.setFontSize(settings.getTextSize());
        }
        if (nameView != null) {
            // The name is drawn at three quarters of the configured size in raw pixels, so a
            // setting of 40 gives 30 px.
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getTextSize() * 0.75f);
        }
    }

    @Override
    public EditorView getEditor() {
        if (isEditing()) {
            return inputView2;
        } else {
            return super.getEditor();
        }
    }

    @Override
    public void moveLeft2() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.moveLeft2();
            }
        }
    }

    @Override
    public void moveRight2() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.moveRight2();
            }
        }
    }

    @Override
    public boolean isBusy() {
        if (isEditing()) {
            // While editing, the fragment never reports itself busy, whatever the inherited state
            // is.
            return false;
        } else {
            return super.isBusy();
        }
    }

    @Override
    public void moveUp2() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.moveUp2();
            }
        }
    }

    @Override
    public void moveDown2() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.moveDown2();
            }
        }
    }

    /** The key listener of the display's mode. */
    public MatrixFragment createKeyListener() {
        // Returns a new listener on every call; MatrixPresenter attaches the one it gets to this
        // view.
        return new MatrixFragment();
    }

    @Override
    public boolean isEditing() {
        // False before onViewCreated, because the flipper is still null.
        return flipper != null && flipper.getDisplayedChild() == 1;
    }

    @Override
    public void moveHome2() {
        // Delegates to moveLeft2, so Home behaves exactly like that move, including its editing
        // check.
        moveLeft2();
    }

    @Override
    public void moveEnd2() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.moveEnd2();
            }
        }
    }

    /**
     * The same constants are used for saving and for restoring, so changing a value drops state
     * saved under the old key.
     */
    static class BundleKeys {
        static final String MATRIX_DATA_KEY = "matrix_data";
        static final String IS_IN_EDITOR_KEY = "is_in_editor";
        static final String CURSOR_INDEX_KEY = "matrix_input_cursor_position";
        static final String CURSOR_ENABLE_KEY = "matrix_input_cursor_enable";
        static final String INPUT_DATA_KEY = "matrix_input_data";
        static final String MATRIX_NAME_KEY = "matrix_name";
        static final String SELECTED_INDEX_KEY = "matrix_selected_index";
    }
}
