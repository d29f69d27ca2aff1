/*
 * Turns vector popup-menu choices into actions on a VectorFragment. Data items open the editor on
 * vector A to D, and vector items insert the matching token. Dimension items open a
 * DimensionFragment and, once a size is picked, resize the chosen vector and show it for editing.
 * The remaining items insert normalize, dot-product or angle tokens. Every click is also passed to
 * the superclass handler, whose return value is reported.
 */
package app.vector.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.format.dialog.DimensionFragment;
import app.ui.listener.PopupMenuClickListener;
import com.tool.calculator.casio.fx991.es.plus.R;
import expr.operator.VectorOperators;
import app.engine.token.function.SymbolFactory;
import app.math.token.TokenFactory;
import app.matrix.MatrixObject;
import calc.vector.MatrixBuilder;
import math.expr.token.Token;

import java.io.BufferedWriter;
import java.io.LineNumberReader;
import java.io.OutputStream;

/**
 * Listener for popup menu in {@link VectorFragment}
 */

class VectorMenuListener extends PopupMenuClickListener
        implements PopupMenu.OnMenuItemClickListener, DimensionFragment.OnDimensionSelectedListener {
    /**
     * The fragment whose matrix view, input and host view receive every menu action.
     */
    private final VectorFragment fragment;
    protected ClassCircularityError errorLog;

    VectorMenuListener(VectorFragment fragment, View anchorView) {
        super(fragment, anchorView);
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Unmatched ids fall through with no action here, and every id, matched or not, still
        // reaches super.onMenuItemClick.
        switch (id) {
            case R.id.btn_data_vec_a:
                // The editor is shown before the vector is loaded into it, the same order used for
                // vectors B to D.
                fragment.getMatrixView().showEditor(true);
                fragment.getMatrixView().showMatrix(MatrixBuilder.createVectorA());
                break;
            case R.id.btn_data_vec_b:
                fragment.getMatrixView().showEditor(true);
                fragment.getMatrixView().showMatrix(MatrixBuilder.createVectorB());
                break;
            case R.id.btn_data_vec_c:
                fragment.getMatrixView().showEditor(true);
                fragment.getMatrixView().showMatrix(MatrixBuilder.createVectorC());
                break;
            case R.id.btn_data_vec_d:
                fragment.getMatrixView().showEditor(true);
                fragment.getMatrixView().showMatrix(MatrixBuilder.createVectorD());
                break;
            case R.id.btn_vec_ans:
                // Insert items put the vector token into the expression at hand instead of opening
                // the editor.
                fragment.insert(new Token[]{MatrixBuilder.createVectorAns()});
                break;
            case R.id.btn_vec_a:
                fragment.insert(new Token[]{MatrixBuilder.createVectorA()});
                break;
            case R.id.btn_vec_b:
                fragment.insert(new Token[]{MatrixBuilder.createVectorB()});
                break;
            case R.id.btn_vec_c:
                fragment.insert(new Token[]{MatrixBuilder.createVectorC()});
                break;
            case R.id.btn_vec_d:
                fragment.insert(new Token[]{MatrixBuilder.createVectorD()});
                break;
            case R.id.btn_dim_vec_a:
            case R.id.btn_dim_vec_b:
            case R.id.btn_dim_vec_c:
            case R.id.btn_dim_vec_d:
                // All four dimension items share one dialog class. The menu item id is passed in
                // so that onDimensionSelected can match it against the same ids to pick the
                // vector.
                DimensionFragment dialog = DimensionFragment.newInstance(item.getItemId());
                // This listener receives the chosen size, so it is registered before the dialog is
                // shown.
                dialog.setListener(this);
                fragment.getHostView().showFragment(dialog);
                break;
            case R.id.btn_normalize:
                fragment.insert(SymbolFactory.createFunction("Normalize"));
                break;
            case R.id.btn_dot_product:
                fragment.insert(new Token[]{VectorOperators.createDotProduct()});
                break;
            case R.id.btn_vector_angle:
                // VectorAngle is followed by an open parenthesis so the user types its arguments
                // next; Normalize gets no parenthesis here.
                fragment.insert(SymbolFactory.createFunction("VectorAngle"), TokenFactory.createParenOpen());
                break;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public void onDimensionSelected(int viewId, int row) {
        // Stays null for an unknown viewId, which skips showMatrix below.
        MatrixObject matrix = null;
        switch (viewId) {
            case R.id.btn_dim_vec_a:
                // Resizes the vector with one and the chosen count, then fetches it again to
                // display in the editor. For example, picking 3 calls resize(1, 3).
                MatrixBuilder.createVectorA().resize(1, row);
                fragment.getMatrixView().showEditor(true);
                matrix = MatrixBuilder.createVectorA();
                break;
            case R.id.btn_dim_vec_b:
                MatrixBuilder.createVectorB().resize(1, row);
                fragment.getMatrixView().showEditor(true);
                matrix = MatrixBuilder.createVectorB();
                break;
            case R.id.btn_dim_vec_c:
                MatrixBuilder.createVectorC().resize(1, row);
                fragment.getMatrixView().showEditor(true);
                matrix = MatrixBuilder.createVectorC();
                break;
            case R.id.btn_dim_vec_d:
                MatrixBuilder.createVectorD().resize(1, row);
                fragment.getMatrixView().showEditor(true);
                matrix = MatrixBuilder.createVectorD();
                break;
        }
        if (matrix != null)
            this.fragment.getMatrixView().showMatrix(matrix);
    }

    protected LineNumberReader pendingError() {
        return null;
    }

    protected SecurityException createSecurityError() {
        return null;
    }

    private BufferedWriter createWriter() {
        return null;
    }

    private OutputStream createOutput() {
        return null;
    }
}
