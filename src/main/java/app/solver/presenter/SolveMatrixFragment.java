/*
 * Shows a solver mode's coefficient grid and swaps between that grid and a single result display.
 * It keeps the typed cell expressions and their evaluated results in two matrices of the same
 * size. The mode comes from the fragment arguments and fixes the grid's shape, column titles and
 * storage names. onCreate builds both matrices; onViewCreated wires the views and fills the
 * matrices from the saved-instance bundle, or on a fresh start from files named after the mode.
 * The presenter reaches the input matrix and the views through the SolverView methods, and
 * onDestroy writes both matrices back to those files.
 */
package app.solver.presenter;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.display.BaseDisplayFragment;
import app.display.ResultType;
import app.math.result.CalculationResult;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.render.CellIndex;
import app.view.Scrollable;
import calc.mode.InequalityMode;
import calc.mode.MatrixMode;
import calc.mode.SimultaneousMode;
import calc.mode.SolveMode;
import app.solver.presenter.SolverBase.SolverView;
import app.serial.BundleStore;
import app.database.FileStore;
import app.text.HtmlFormatter;
import app.editor.EditorView;
import app.ui.listener.ModeKeyListener;
import app.keyboard.KeyClickListener;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.RippleDisplayView;
import com.tool.calculator.casio.fx991.es.plus.view.matrix.MatrixDisplayView;

import java.util.ArrayList;
import java.util.Arrays;

public class SolveMatrixFragment extends BaseDisplayFragment implements SolverView, MatrixDisplayView.OnCellClickListener {
	/**
	 * Argument key under which newInstance stores the SolveMode that getMode reads back.
	 */
	protected static final String MODE_KEY = "mode";
    /**
     * Bundle key for the selected cell; the two matrices are stored under their file names
     * instead.
     */
    private static final String FOCUS_INDEX_KEY = "focusIndex";

	private RippleDisplayView mDisplayView;
	private MatrixDisplayView mMatrixView;
	private TextView mTitleView;
	/**
	 * Raw expressions typed into each cell; bindButtons hands this matrix to the presenter for
	 * solving.
	 */
	private ArrayExpression mInputMatrix;
	/**
	 * Evaluated value of each cell, built at the same size as the input matrix and saved beside
	 * it.
	 */
	private ArrayExpression mResultMatrix;

	/**
	 * The mode travels in the arguments bundle, so it is still there when the fragment is
	 * recreated; getMode depends on it.
	 */
	public static SolveMatrixFragment newInstance(SolveMode mode) {
		Bundle args = new Bundle();
		args.putSerializable(MODE_KEY, mode);
		SolveMatrixFragment fragment = new SolveMatrixFragment();
		fragment.setArguments(args);
		return fragment;
	}

    /**
     * Simultaneous mode gets plain letters, one per row count. Other modes get one polynomial
     * coefficient label per row, from the highest power down. For a row count of 3 the loop runs
     * count 2, 1, 0, giving "ax" with a superscript 2, then "bx", then "c". The titles array
     * covers row counts up to eight.
     */
    protected ArrayList<CharSequence> getColumnTitles() {
        SolveMode mode = getMode();
        String[] titles = {"a", "b", "c", "d", "e", "f", "g", "h"};
        if (mode instanceof SimultaneousMode) {
            // For two unknowns getRowCount is 3, so this gives a, b, c.
            return new ArrayList<>(Arrays.asList(titles).subList(0, getRowCount()));
        } else {
            ArrayList<CharSequence> result = new ArrayList<CharSequence>();

            // Coefficient titles, highest power of x first
            for (int i = 0, count = getRowCount() - 1; count >= 0; count--, i++) {
                StringBuilder builder = new StringBuilder();
                builder.append(titles[i]);


                // Exponent 0 is the constant term and gets no x.
                if (count >= 1) {
                    builder.append("x");
                }

                // Exponent 1 stays as a plain x; only 2 and above get an HTML superscript, which
                // HtmlFormatter turns into styled text.
                if (count >= 2) {
                    builder.append(String.format("<sup><small>%s</small></sup>", count));
                }

                result.add(HtmlFormatter.format(builder.toString()));
            }

            return result;
        }
    }

	/**
	 * Simultaneous mode uses one column per unknown; matrix, inequality and all other modes use a
	 * single column.
	 */
	protected int getColumnCount() {
		SolveMode mode = getMode();
		if (mode instanceof MatrixMode || mode instanceof InequalityMode) {
			return 1;
		} else if (mode instanceof SimultaneousMode) {
			return ((SimultaneousMode) mode).getUnknownCount();
		} else {
			return 1;
		}
	}

	/**
	 * Matrix and inequality modes need degree + 1 entries, so a quadratic has 3. Simultaneous mode
	 * needs unknowns + 1, and any other mode gets 1. Together with getColumnCount this fixes the
	 * size that loaded matrices are checked against.
	 */
	protected int getRowCount() {
        SolveMode mode = getMode();

        if (mode instanceof MatrixMode || mode instanceof InequalityMode) {
            return mode.getDegree() + 1;
        } else if (mode instanceof SimultaneousMode) {
            return ((SimultaneousMode) mode).getUnknownCount() + 1;
        } else {
            return 1;
        }
	}

	/**
	 * Matrix sizes, titles and file names all derive from this value. It expects the fragment to
	 * have been created through newInstance, since getArguments is read directly.
	 */
	protected final SolveMode getMode() {
		return (SolveMode) getArguments().getSerializable(MODE_KEY);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The matrices exist before any view, so the restore and load steps in onViewCreated have
        // correctly sized targets to copy into.
        initMatrices();
    }

    private void initMatrices() {
        mInputMatrix = new ArrayExpression(getColumnCount(), getRowCount());
        mInputMatrix.reset();
        mResultMatrix = new ArrayExpression(getColumnCount(), getRowCount());
        mResultMatrix.reset();
    }

    /**
     * Reads both matrices and the focused cell back under the same keys that onSaveInstanceState
     * wrote. A stored matrix is taken only when its size matches the current one, so data of
     * another grid shape is ignored. Any exception is printed and the remaining steps are skipped.
     */
    private void restoreState(Bundle savedInstanceState) {
        try {
            BundleStore store = new BundleStore(getActivity());
            ArrayExpression inputMatrix = store.readFromBundle(savedInstanceState, getInputFileName(), ArrayExpression.class, true);
            if (inputMatrix.getSize().equals(mInputMatrix.getSize())) {
                mInputMatrix.shareFrom(inputMatrix);
            }

            ArrayExpression resultMatrix = store.readFromBundle(savedInstanceState, getResultFileName(), ArrayExpression.class, true);
            if (resultMatrix.getSize().equals(mResultMatrix.getSize())) {
                mResultMatrix.shareFrom(resultMatrix);
            }

            // Points the grid at the input matrix so it shows the restored cells.
            if (mMatrixView != null) {
                mMatrixView.setMatrix(mInputMatrix);
            }

            // Selection is restored after the matrix is set, so it lands on the restored grid.
            CellIndex focusIndex = store.readFromBundle(savedInstanceState, FOCUS_INDEX_KEY, CellIndex.class, true);
            if (focusIndex != null) {
                mMatrixView.setSelected(focusIndex.row, focusIndex.column);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a fresh start, reloads the matrices that onDestroy wrote, unless the settings turn
     * restoring off. Each file has its own try block, so a failure on the input file does not stop
     * the result file from loading. A size mismatch leaves that matrix in its reset state.
     */
    private void loadSavedMatrices() {
        if (!settings.isRestoreDisabled()) {
            FileStore store = new FileStore(getActivity());
            try {
                ArrayExpression matrix = store.loadMatrix(getInputFileName());
                if (matrix.getSize().equals(mInputMatrix.getSize())) {
                    mInputMatrix.shareFrom(matrix);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                ArrayExpression matrix = store.loadMatrix(getResultFileName());
                if (matrix.getSize().equals(mResultMatrix.getSize())) {
                    mResultMatrix.shareFrom(matrix);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mMatrixView != null) {
                mMatrixView.setMatrix(mInputMatrix);
                mMatrixView.setSelected(true);
            }
        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates the layout holding the result display, the matrix grid with its horizontal
		// scroll view, and the title.
		return inflater.inflate(R.layout.dpjqmb_gyrpznfkrsfsthbhhtljqarjgjdfaqtrjkpsdblveuhuky, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mDisplayView = (RippleDisplayView) view.findViewById(R.id.display_output);
		// The single-value display starts hidden; showMatrix swaps which of the two is visible.
		mDisplayView.setVisibility(View.GONE);
		// The cursor stays off on this display, which only shows output.
		mDisplayView.setCursorEnable(false);
		mDisplayView.setOnClickListener(displayClickListener);

		mMatrixView = (MatrixDisplayView) view.findViewById(R.id.matrix_display_view);
		mMatrixView.setVisibility(View.VISIBLE);
		mMatrixView.setColumnTitles(getColumnTitles());
		mMatrixView.setOnCellClickListener(this);
        mMatrixView.setScrollView((Scrollable) view.findViewById(R.id.matrix_horizontal_scroll_view));

		mTitleView = (TextView) view.findViewById(R.id.display_title);
		mTitleView.setVisibility(View.VISIBLE);
		mTitleView.setText(getMode().getTitle(getActivity()));

        // Called after all three views are found, because updateTextSize skips any view that is
        // still null.
        updateTextSize();

        // A non-null bundle means the fragment is being recreated, so in-memory state wins; only a
        // fresh start reads the files.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            loadSavedMatrices();
        }
	}

	@Override
	public void setCellValue(ExpressionList input, CalculationResult result) {
        CellIndex index = null;
        if (mMatrixView != null) {
            index = mMatrixView.getSelectedIndex();
        }

        if (index != null) {
            int row = index.row;
            int column = index.column;

            mMatrixView.setValueAt(row, column, result, false);
            mInputMatrix.setCell(row, column, input);
            mResultMatrix.setCell(row, column, result.buildTerms(settings));
        }
	}

	@Override
	public void onCellClick(EditorView view, ExpressionList input, int row, int column, boolean isEdited) {
        ExpressionList content = mInputMatrix.getCell(row, column);
        getInputView().setSelection(content);
        getInputView().setCursorIndex(content.size());
        calcController.getDisplay().setExpressions(content);

        if (isEdited) {
            getInputView().setCursorEnable(true);
            setInputState(ResultType.NORMAL);
        } else {
            getInputView().setCursorEnable(false);
            setInputState(ResultType.EVAL_RESULT);
        }
	}

	/** Tells the mode's key handler whether the selected cell is being edited or shows its value. */
	private void setInputState(ResultType type) {
		KeyClickListener listener = calcController.getDisplay().getInputListener();
		// Only a ModeKeyListener tracks a result type; other listeners are left unchanged.
		if (listener instanceof ModeKeyListener) {
			((ModeKeyListener<?, ?>) listener).setResultType(type);
		}
	}

	@Override
	public void showMessage(String message) {
		showToast(message);
	}

	@Override
	public void hideProgress() {
		hide();
	}

	@Override
	public void setEditable(boolean editable) {
		setEnabled(editable);
	}

	@Override
	public void setResultLabel(ExpressionList label) {
		setExpressions(label);
	}

	@Override
	public void setResultValue(CalculationResult value) {
		// The result is turned into displayable terms using the current settings before it is
		// shown.
		animateDisplay(value.buildTerms(settings));
	}

	@Override
	public void setResultExpression(ExpressionList expression) {
		animateDisplay(expression);
	}

	@Override
	public void refreshResult() {
		if (mDisplayView != null) {
			mDisplayView.requestLayout();
		}
	}

	@Override
	public ArrayExpression bindButtons() {
		// Returns the live input matrix itself, so the presenter sees the latest cell edits.
		return mInputMatrix;
	}

	@Override
	public void updateOutputType() {
        // Clears both matrices and moves the selection back to the top-left cell.
        mInputMatrix.reset();
        mResultMatrix.reset();
        if (mMatrixView != null) {
            mMatrixView.setMatrix(mInputMatrix);
            mMatrixView.setSelected(0, 0);
        }
	}

	@Override
	public boolean updateAngleMode() {
		// True only while the grid is showing; reset and the move methods use it so they act only
		// on a visible grid.
		return mMatrixView != null && mMatrixView.getVisibility() == View.VISIBLE;
	}

	@Override
	public boolean isLastCellSelected() {
        CellIndex index = null;
        if (mMatrixView != null) {
            index = mMatrixView.getSelectedIndex();
        }

        if (index == null) {
            return false;
        }

        // The selected row is compared with the last column index, and the column with the last
        // row index; for two unknowns (2 columns, 3 rows) this holds at row 1, column 2.
        return index.row == getColumnCount() - 1 && index.column == getRowCount() - 1;
	}

	@Override
	public void animateDisplay(ExpressionList result) {
		if (mDisplayView != null) {
			mDisplayView.setExpression(result);
		}
	}

	@Override
	public void showMatrix(boolean visible) {
		if (mMatrixView != null) {
			mMatrixView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}

		if (mDisplayView != null) {
			mDisplayView.setVisibility(visible ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void reset() {
		if (updateAngleMode() && mMatrixView != null) {
			mMatrixView.reset();
		}
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        BundleStore store = new BundleStore(getActivity());
        store.writeToBundle(outState, FOCUS_INDEX_KEY, mMatrixView.getSelectedIndex());
        store.writeToBundle(outState, getInputFileName(), mInputMatrix);
        store.writeToBundle(outState, getResultFileName(), mResultMatrix);
    }

	@Override
	public void updateTextSize() {
		super.updateTextSize();
		if (mDisplayView != null) {
			mDisplayView.setTextSize(settings.getTextSize());
		}

		if (mMatrixView != null) {
			mMatrixView.setTextSize(settings.getTextSize());
		}

        if (mTitleView != null) {
            // The title is three quarters of the main text size, set in raw pixels.
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getTextSize() * 0.75f);
        }
	}

	@Override
	public void moveLeft2() {
		if (updateAngleMode() && mMatrixView != null) {
			mMatrixView.moveLeft2();
		}
	}

	@Override
	public void moveRight2() {
		if (updateAngleMode() && mMatrixView != null) {
			mMatrixView.moveRight2();
		}
	}

	@Override
	public void moveUp2() {
		if (updateAngleMode() && mMatrixView != null) {
			mMatrixView.moveUp2();
		}
	}

	@Override
	public void moveDown2() {
		if (updateAngleMode() && mMatrixView != null) {
			mMatrixView.moveDown2();
		}
	}

	@Override
	public void moveHome2() {
		// Home reuses the left move.
		moveLeft2();
	}

	@Override
	public void moveEnd2() {
		if (updateAngleMode() && mMatrixView != null) {
			mMatrixView.moveEnd2();
		}
	}

    /**
     * Names the file and bundle key for the input matrix. Inequality modes append their degree, so
     * degree 2 gives SolveInequalityMode2-input.json and each degree keeps its own file. Other
     * modes use the mode's name plus -input.json.
     */
    private String getInputFileName() {
        SolveMode mode = getMode();
        if (mode instanceof InequalityMode) {
            return new StringBuilder()
                    .append("SolveInequalityMode")
                    .append(mode.getDegree())
                    .append("-input.json")
                    .toString();
        } else {
            return new StringBuilder()
                    .append(getMode().getName())
                    .append("-input.json")
                    .toString();
        }
    }

    /**
     * Built like the input name but ending in -result.json; for inequality modes the prefix is the
     * mode class's simple name.
     */
    private String getResultFileName() {
        SolveMode mode = getMode();
        if (mode instanceof InequalityMode) {
            return new StringBuilder()
                    .append(mode.getClass().getSimpleName())
                    .append(mode.getDegree())
                    .append("-result.json")
                    .toString();
        } else {
            return new StringBuilder()
                    .append(getMode().getName())
                    .append("-result.json")
                    .toString();
        }
    }

    @Override
    public void onDestroy() {
        FileStore store = new FileStore(getActivity());
        store.writeVariable(getInputFileName(), mInputMatrix);
        store.writeVariable(getResultFileName(), mResultMatrix);
        super.onDestroy();
    }
}
