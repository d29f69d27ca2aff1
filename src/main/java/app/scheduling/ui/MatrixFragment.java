/*
 * Runs the MATRIX mode's keys on top of Host in two states: plain calculation, and the display's
 * cell editor. Outside the editor, evaluate stores a matrix result as the answer matrix before
 * passing it to the caller's callbacks, and loadDefaultInput then starts the next input from
 * MatAns. Inside it, AC and the four arrows are handled here and never reach Host, and a
 * successful evaluation clears the input and moves to the next cell. The cellShown flag, set in
 * setExpression and cleared in onButtonPressed, links the editor's shown value to the next typed
 * key.
 */
package app.scheduling.ui;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.base.Host;
import app.math.result.CalculationResult;
import app.math.result.MatrixResult;
import app.matrix.MatrixObject;
import app.matrix.MatrixVariables;
import app.model.ExpressionList;
import app.scheduling.MatrixContract;
import app.scheduling.MatrixPresenter;
import app.task.EvalTask;
import app.ui.listener.PopupMenuClickListener;
import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import calc.vector.MatrixBuilder;
import math.expr.token.Token;

/**
 * The key listener of the MATRIX mode. OPTN opens the matrix menu: a matrix is edited in the
 * display's editor (a value typed and "=" goes into the selected cell, the arrows move between
 * cells, AC leaves the editor), or its name is inserted into the input.
 */
public class MatrixFragment extends Host<MatrixContract.View2, MatrixPresenter> {
    /** Sizes a matrix can have, rows and columns. */
    private static final int MAX_SIZE = 4;
    /** The input shows the value of the cell just selected; a typed key replaces it. */
    private boolean cellShown;

    /**
     * display is Host's field, typed by the View2 parameter; every editor query and move goes
     * through here.
     */
    public MatrixContract.View2 getMatrixView() {
        return display;
    }

    @Override
    protected CalcMode getDisplayType() {
        // Always MATRIX in this class, so storeAnswer takes its VECTOR branch only where this
        // method returns VECTOR.
        return BuiltinMode.MATRIX;
    }

    @Override
    protected void inflateMenu(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.menu_matrix, menu);
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchorView) {
        return new MatrixMenuListener(anchorView);
    }

    @Override
    public boolean onButtonPressed(View view) {
        // A null view, or any key while the editor is closed, goes straight to Host.
        if (getMatrixView().isEditing() && view != null) {
            int id = view.getId();
            if (id == R.id.btn_clear) {
                // AC closes the editor and empties the input; returning true keeps Host from also
                // handling the key.
                getMatrixView().showEditor(false);
                setInput(new ExpressionList());
                return true;
            } else if (id == R.id.btn_left) {
                getMatrixView().moveLeft2();
                return true;
            } else if (id == R.id.btn_right) {
                getMatrixView().moveRight2();
                return true;
            } else if (id == R.id.btn_up) {
                getMatrixView().moveUp2();
                return true;
            } else if (id == R.id.btn_down) {
                getMatrixView().moveDown2();
                return true;
            }
            // The input is emptied before Host handles the key, so the key lands in an empty
            // input; the flag is dropped so later keys append.
            if (cellShown) {
                setInput(new ExpressionList());
                cellShown = false;
            }
        }
        return super.onButtonPressed(view);
    }

    /** The editor hands over the value of the selected cell. */
    @Override
    public void setExpression(ExpressionList expressions) {
        super.setExpression(expressions);
        // Read after super has stored the value; outside the editor the flag is false, so typed
        // keys behave normally.
        cellShown = getMatrixView().isEditing();
    }

    /** In the editor the value goes into the selected cell and the next cell is selected. */
    @Override
    public boolean evaluate(final EvalTask.Callback... callbacks) {
        if (!getMatrixView().isEditing()) {
            return super.evaluate(new EvalTask.Callback() {
                @Override
                public void onResult(CalculationResult calculationResult) {
                    // The answer is stored before any callback runs, so callbacks already see the
                    // new MatAns; with no callbacks passed, only the answer is stored.
                    storeAnswer(calculationResult);
                    for (EvalTask.Callback callback : callbacks) callback.onResult(calculationResult);
                }

                @Override
                public void onError(Exception e) {
                    // Errors are forwarded without touching the stored answer.
                    for (EvalTask.Callback callback : callbacks) callback.onError(e);
                }
            });
        }
        // In the editor the callbacks passed in are never called, and an error leaves the input
        // and the selected cell as they were.
        return super.evaluate(new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult calculationResult) {
                // The input is cleared first so the next cell starts empty, then the selection
                // moves right to that cell.
                setInput(new ExpressionList());
                getMatrixView().moveRight2();
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /** A matrix result becomes MatAns (VctAns in the VECTOR mode). */
    private void storeAnswer(CalculationResult calculationResult) {
        // Other results leave both answer matrices unchanged.
        if (calculationResult instanceof MatrixResult) {
            MatrixObject answer = ((MatrixResult) calculationResult).getMatrix();
            if (BuiltinMode.VECTOR.equals(getDisplayType())) {
                MatrixBuilder.storeAnswer(answer);
            } else {
                MatrixVariables.setAnswer(answer);
            }
        }
    }

    /** After a matrix result, a new calculation starts from MatAns. */
    @Override
    protected void loadDefaultInput() {
        // result is Host's last result; editMatrix sets it to null, so after editing this falls
        // back to Host's default input.
        if (result instanceof MatrixResult) {
            setInput(new ExpressionList(MatrixVariables.createAnswer()));
        } else {
            super.loadDefaultInput();
        }
    }

    /** Opens the matrix in the editor, with its first cell selected. */
    public void editMatrix(MatrixObject matrix) {
        // Drops the last result so loadDefaultInput no longer picks MatAns; the input is emptied
        // before the editor opens.
        result = null;
        setInput(new ExpressionList());
        getMatrixView().showEditor(true);
        getMatrixView().showMatrix(matrix);
    }

    /** Asks for the size of the matrix, then opens it in the editor. */
    private void showDimensionDialog(final MatrixObject matrix) {
        // One entry per size from 1×1 to 4×4, row count first: entry i is (i / 4 + 1) rows by (i %
        // 4 + 1) columns, so entry 6 is 2×3.
        final String[] sizes = new String[MAX_SIZE * MAX_SIZE];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = (i / MAX_SIZE + 1) + "\u00d7" + (i % MAX_SIZE + 1);
        }
        new AlertDialog.Builder(host.getActivity())
                .setTitle(matrix.getName())
                .setItems(sizes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is decoded the same way the labels were built, so the picked label
                        // and the new size agree; the matrix is resized before it is shown.
                        matrix.resize(which / MAX_SIZE + 1, which % MAX_SIZE + 1);
                        editMatrix(matrix);
                    }
                })
                .show();
    }

    private class MatrixMenuListener extends PopupMenuClickListener {
        MatrixMenuListener(View anchorView) {
            super(MatrixFragment.this, anchorView);
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();
            // Data items open a matrix in the editor, dim items ask for its size first, and the
            // bare names insert the matrix or MatAns as a token.
            if (id == R.id.btn_data_mat_a) {
                editMatrix(MatrixVariables.createMatrixA());
            } else if (id == R.id.btn_data_mat_b) {
                editMatrix(MatrixVariables.createMatrixB());
            } else if (id == R.id.btn_data_mat_c) {
                editMatrix(MatrixVariables.createMatrixC());
            } else if (id == R.id.btn_data_mat_d) {
                editMatrix(MatrixVariables.createMatrixD());
            } else if (id == R.id.btn_dim_mat_a) {
                showDimensionDialog(MatrixVariables.createMatrixA());
            } else if (id == R.id.btn_dim_mat_b) {
                showDimensionDialog(MatrixVariables.createMatrixB());
            } else if (id == R.id.btn_dim_mat_c) {
                showDimensionDialog(MatrixVariables.createMatrixC());
            } else if (id == R.id.btn_dim_mat_d) {
                showDimensionDialog(MatrixVariables.createMatrixD());
            } else if (id == R.id.btn_mat_a) {
                insert(new Token[]{MatrixVariables.createMatrixA()});
            } else if (id == R.id.btn_mat_b) {
                insert(new Token[]{MatrixVariables.createMatrixB()});
            } else if (id == R.id.btn_mat_c) {
                insert(new Token[]{MatrixVariables.createMatrixC()});
            } else if (id == R.id.btn_mat_d) {
                insert(new Token[]{MatrixVariables.createMatrixD()});
            } else if (id == R.id.btn_mat_ans) {
                insert(new Token[]{MatrixVariables.createAnswer()});
            }
            // Every item, matched or not, also goes to the base listener, whose answer is
            // returned.
            return super.onMenuItemClick(item);
        }
    }
}
