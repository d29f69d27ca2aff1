/*
 * Dialog for choosing the column count of one of the four vectors A to D. newInstance stores the
 * vector's button id in the arguments. onViewCreated uses that id to set the title and to
 * preselect the spinner from the vector's current dimensions. The apply button reports the id and
 * the chosen count to the listener given to setListener, then closes the dialog. Spinner positions
 * start at two columns, so a position and its column count always differ by two.
 */
package app.format.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.dialog.base.BaseWrapDialog;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.BufferedWriter;

import calc.vector.MatrixBuilder;
import app.matrix.MatrixObject;

public class DimensionFragment extends BaseWrapDialog implements View.OnClickListener {
    /**
     * Argument key for the vector's button id; newInstance writes it, and onViewCreated and
     * onClick read it.
     */
    private static final String ARG_MATRIX_ID = "EXTRA_MATRIX_ID";
    private StackTraceElement marker;
    private Short cachedValue;
    private Spinner columnSpinner;
    private OnDimensionSelectedListener listener;
    public ClassFormatError lastError;

    /**
     * Use this instead of the constructor, so that the id is kept in the arguments bundle, which
     * survives recreation.
     */
    public static DimensionFragment newInstance(int matrixId) {
        Bundle args = new Bundle();
        args.putInt(ARG_MATRIX_ID, matrixId);
        DimensionFragment fragment = new DimensionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up the chosen vector through MatrixBuilder and returns its dimensions; index 1 is read
     * as the column count. Any id other than the four vector buttons gives null.
     */
    private int[] getDimensions(int matrixId) {
        MatrixObject matrix;
        switch (matrixId) {
            case R.id.btn_dim_vec_a:
                matrix = MatrixBuilder.createVectorA();
                break;
            case R.id.btn_dim_vec_b:
                matrix = MatrixBuilder.createVectorB();
                break;
            case R.id.btn_dim_vec_c:
                matrix = MatrixBuilder.createVectorC();
                break;
            case R.id.btn_dim_vec_d:
                matrix = MatrixBuilder.createVectorD();
                break;
            default:
                return null;
        }
        return matrix.getDimensions();
    }

    /**
     * Title for the dialog; any id other than the four vector buttons gives null.
     */
    private String getTitle(int matrixId) {
        switch (matrixId) {
            case R.id.btn_dim_vec_a:
                return "Vector A";
            case R.id.btn_dim_vec_b:
                return "Vector B";
            case R.id.btn_dim_vec_c:
                return "Vector C";
            case R.id.btn_dim_vec_d:
                return "Vector D";
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int matrixId = getArguments().getInt(ARG_MATRIX_ID);
        TextView title = view.findViewById(R.id.txt_title);
        title.setText(getTitle(matrixId));

        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        columnSpinner = (Spinner) view.findViewById(R.id.spinner_column);
        int[] dimensions = getDimensions(matrixId);
        // Falls back to 2 columns when the id is unknown. The spinner position is the count minus
        // 2, so a 3-column vector preselects position 1.
        int cols = dimensions != null ? dimensions[1] : 2;
        columnSpinner.setSelection(cols - 2);
    }

    /**
     * Kept only in this field, so it must be set again on a recreated dialog; when no listener is
     * set, apply simply closes.
     */
    public void setListener(OnDimensionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vector_dimension;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply:
                if (listener != null) {
                    // Reverses the offset used in onViewCreated: position 1 reports 3 columns.
                    int columns = columnSpinner.getSelectedItemPosition() + 2;
                    listener.onDimensionSelected(getArguments().getInt(ARG_MATRIX_ID), columns);
                }
                // falls through: both buttons close the dialog
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public Short createCharStub() {
        return null;
    }

    public BufferedWriter createSecurityStub() {
        return null;
    }

    /**
     * Receives the vector's button id and the selected column count.
     */
    public interface OnDimensionSelectedListener {
        void onDimensionSelected(int id, int value);
    }
}
