/*
 * Shows a dialog that lists each decimal display format. Each row previews the passed number in
 * that format and lets the user pick that format. The number travels through the fragment
 * arguments into the adapter, which reads and writes the current format and the per-format
 * precision in a shared NumberFormatter. Checking a row stores its format and rebinds every row.
 * Moving a precision bar stores the new digit count and redraws only that row's preview.
 */
package app.format.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import app.dialog.base.BaseWrapDialog;
import app.format.DecimalFormatType;
import app.format.ExpandSolver;
import parser.token.NumberToken;
import app.model.ExpressionList;
import app.settings.NumberFormatter;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.RippleDisplayView;

import java.io.FilterReader;
import java.io.InterruptedIOException;
import java.io.NotSerializableException;
import java.io.StringReader;
import java.nio.CharBuffer;

public class DecimalFormatDialog extends BaseWrapDialog implements View.OnClickListener {

    public static final String TAG = "DecimalFormatDialog";
    /**
     * Key under which newInstance stores the number and onViewCreated reads it back.
     */
    private static final String EXTRA_NUMBER = "extra_number";
    protected NotSerializableException notSerializableException;
    protected InterruptedIOException interruptedIOException;

    /**
     * Puts the number in the arguments bundle rather than a field, so it is restored when the
     * system re-creates the fragment; NumberToken must therefore be Serializable.
     */
    public static DecimalFormatDialog newInstance(NumberToken number) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_NUMBER, number);

        DecimalFormatDialog fragment = new DecimalFormatDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btn_close).setOnClickListener(this);

        // Expects the dialog to have been built by newInstance; without arguments getArguments()
        // returns null and this line throws.
        NumberToken number = (NumberToken) getArguments().getSerializable(EXTRA_NUMBER);

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        rv.setAdapter(new DecimalFormatAdapter(getContext(), number));
    }

    @Override public int getLayoutId() {
        return R.layout.yys_dklvouhjxvuaaknltcezzynxkcacbqepiwomg_zmfzsxticcz;
    }

    public AbstractMethodError getAbstractMethodError() {
        return null;
    }

    /**
     * Only the close button is wired to this listener; clicks from any other view are ignored.
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            dismiss();
        }
    }

    public static class DecimalFormatAdapter extends RecyclerView.Adapter<DecimalFormatAdapter.DecimalFormatViewHolder> {

        /**
         * Fixes the row order: position i in the list, in selected and in labels all refer to
         * FORMAT_TYPES[i].
         */
        private static final DecimalFormatType[] FORMAT_TYPES = {
                DecimalFormatType.NORMAL,
                DecimalFormatType.FIXED,
                DecimalFormatType.SCI,
                DecimalFormatType.ENG,
                DecimalFormatType.ENG_SI
        };

        /**
         * Read from R.array.decimal_format_type and indexed by row position, so the array needs at
         * least five entries, listed in FORMAT_TYPES order.
         */
        private final String[] labels;
        /**
         * One flag per row; at most one is true, and it marks the format currently stored in
         * settings.
         */
        private final boolean[] selected = new boolean[FORMAT_TYPES.length];
        /**
         * Shared formatter that holds the chosen format and a precision per format type; previews
         * read it and the row controls write to it.
         */
        private final NumberFormatter settings;
        private final NumberToken numberValue;

        DecimalFormatAdapter(Context context, NumberToken number) {
            Resources res = context.getResources();
            labels = res.getStringArray(R.array.decimal_format_type);
            numberValue = number;
            settings = NumberFormatter.getInstance(context);
            // Seeds the check marks from the stored format before the first bind.
            updateSelection();
        }

        static class DecimalFormatViewHolder extends RecyclerView.ViewHolder {

            protected CharBuffer charBuffer;
            private TypeNotPresentException typeNotPresentException;
            private StringReader stringReader;
            final CheckBox checkBox;
            final SeekBar precisionBar;
            final View precisionLabel;
            final RippleDisplayView displayView;

            public DecimalFormatViewHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.txt_title);
                displayView = (RippleDisplayView) itemView.findViewById(R.id.display_output);
                precisionBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
                precisionLabel = itemView.findViewById(R.id.txt_precision);
                setIsRecyclable(false);
            }
        }

        /**
         * Clears every flag, then sets the first one whose type equals the stored format; if the
         * stored format is none of the five, no row is checked.
         */
        private void updateSelection() {
            for (int i = 0; i < selected.length; i++) {
                selected[i] = false;
            }
            DecimalFormatType formatType = settings.getDecimalFormat();
            for (int i = 0; i < FORMAT_TYPES.length; i++) {
                if (formatType == FORMAT_TYPES[i]) {
                    selected[i] = true;
                    break;
                }
            }
        }

        private InterruptedIOException getInterruptedIOException() {
            return null;
        }

        /**
         * Makes position the only checked row, saves its format and rebinds all rows so checkboxes
         * and previews reflect the new setting. A negative position, such as the -1
         * getAdapterPosition returns for a holder no longer in the list, returns without change.
         */
        private void selectFormat(int position) {
            if (position < 0 || position > selected.length) return;
            for (int i = 0; i < selected.length; i++) {
                selected[i] = false;
            }
            selected[position] = true;
            settings.setDecimalFormat(FORMAT_TYPES[position]);
            notifyDataSetChanged();
        }

        private FilterReader getFilterReader() {
            return null;
        }

        @Override public int getItemCount() {
            return FORMAT_TYPES.length;
        }

        public DecimalFormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new DecimalFormatViewHolder(
                    inflater.inflate(R.layout.hutdgwl_velfev_vjfzbeydhqlzmxucglyiezipvvytgjqgiabbig, parent, false));
        }

        /**
         * Each bind recomputes the preview from the number and the current settings, so it uses
         * the latest precision stored for this row's type.
         */
        public void onBindViewHolder(final DecimalFormatViewHolder holder, int position) {

            holder.checkBox.setText(labels[position]);
            final DecimalFormatType type = FORMAT_TYPES[position];
            ExpressionList output = ExpandSolver.formatWithOptions(numberValue, type, settings);
            holder.displayView.setExpression(output);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Reads the holder's position at click time rather than capturing the bound
                    // position, which can be stale after the list changes.
                    selectFormat(holder.getAdapterPosition());
                }
            });
            if (selected[position]) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Only exponential types get a precision control; for the others the bar and its label
            // are removed from the layout with GONE.
            if (!type.isExponential()) {
                holder.precisionBar.setVisibility(View.GONE);
                holder.precisionLabel.setVisibility(View.GONE);
            } else {
                holder.precisionBar.setVisibility(View.VISIBLE);
                holder.precisionLabel.setVisibility(View.VISIBLE);
                // With max 9, progress 0 to 9 maps to 1 to 10 digits.
                holder.precisionBar.setMax(9);
                // Seek bar progress is zero based, precision starts at one digit
                int digits = settings.getPrecision(type);
                // For example, a stored precision of 5 puts the thumb at progress 4.
                holder.precisionBar.setProgress(digits - 1);
                holder.precisionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Saves progress + 1 as this type's precision, so progress 0 stores 1
                        // digit. It then reformats only this row's preview and leaves other rows
                        // and the checked state as they are.
                        settings.setPrecision(type, progress + 1);
                        ExpressionList output = ExpandSolver.formatWithOptions(numberValue, type, settings);
                        holder.displayView.setExpression(output);
                    }

                    @Override public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
        }
    }

}
