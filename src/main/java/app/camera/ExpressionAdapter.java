/*
 * Lists calculation results in a RecyclerView and reports the one tapped. addResult appends
 * results one at a time and clear drops them all at once, and each change is announced to the
 * RecyclerView so the rows are redrawn. Each bound row shows the result's format name and display
 * terms, and a tap passes those terms to the Listener.
 */
package app.camera;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.math.result.CalculationResult;
import app.model.ExpressionList;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.GestureDisplayView;

/** The results of a recognised expression: one row each, its form and its terms; a row can be chosen. */
public class ExpressionAdapter extends RecyclerView.Adapter<ExpressionAdapter.Holder> {

    public interface Listener {
        void onExpressionChosen(ExpressionList expression);
    }

    private final Context context;
    private final List<CalculationResult> results = new ArrayList<>();
    private Listener listener;

    public ExpressionAdapter(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clear() {
        results.clear();
        notifyDataSetChanged();
    }

    public void addResult(CalculationResult result) {
        results.add(result);
        // The new result sits at the last index, so only that one row is announced as inserted.
        notifyItemInserted(results.size() - 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_photo_math_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CalculationResult result = results.get(position);
        holder.title.setText(result.getFormatName(context));
        holder.display.setExpression(result.getDisplayTerms());
        // The listener field is read at click time, not at bind time, so a listener set after
        // binding still gets the tap, and with no listener the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExpressionChosen(result.getDisplayTerms());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final GestureDisplayView display;

        Holder(View itemView) {
            super(itemView);
            // The two views are looked up once per holder and reused each time the holder is
            // bound.
            title = itemView.findViewById(R.id.txt_title);
            display = itemView.findViewById(R.id.display_output);
        }
    }
}
