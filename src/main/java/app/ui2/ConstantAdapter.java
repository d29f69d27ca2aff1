/*
 * Shows each scientific constant as one padded text row of its symbol, label and value. A tap on a
 * row hands that constant, wrapped in a SimpleResult, to the callback given at construction.
 */
package app.ui2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.math.result.SimpleResult;
import app.math.symbol.ConstantExpression;
import app.model.ExpressionList;
import app.task.EvalTask;
import math.expr.token.Token;

import java.util.List;

/** The list of scientific constants; a click hands the constant on as a result. */
public class ConstantAdapter extends RecyclerView.Adapter<ConstantAdapter.ConstantViewHolder> {
    private final List<ConstantExpression> constants;
    private final EvalTask.Callback callback;

    public ConstantAdapter(List<ConstantExpression> constants, EvalTask.Callback callback) {
        this.constants = constants;
        this.callback = callback;
    }

    @Override
    public ConstantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The padding is 8 dp turned into pixels; e.g. a density of 2.0 gives 16 px, and the cast
        // drops any fraction.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new ConstantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConstantViewHolder holder, int position) {
        final ConstantExpression constant = constants.get(position);
        holder.text.setText(constant.getSymbol() + "  " + constant.buildLabel() + " = " + constant.toDisplayString());
        // Rows are recycled, so each bind sets a new listener, replacing the one that pointed at
        // the row's previous constant.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result's expression is the constant itself as its only token, not its
                // digits.
                callback.onResult(new SimpleResult(new ExpressionList(new Token[]{constant})));
            }
        });
    }

    @Override
    public int getItemCount() {
        return constants.size();
    }

    static class ConstantViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row view is the TextView itself, so no child lookup is needed.
         */
        final TextView text;

        ConstantViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
