/*
 * Shows a mutable list of graph items in a RecyclerView and edits them in place. Each Holder binds
 * one item by checking its concrete type, choosing labels and filling one or two text fields. A
 * Watcher per field sends every edit through apply, which calls the matching setter and marks the
 * field with an error when that throws. Rows remove themselves from the shared list, and the
 * binding flag keeps the text set during bind from being written back.
 */
package app.graph.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import calc.graph.plot.CartesianFunction;
import calc.graph.plot.GraphItem;
import calc.graph.plot.GraphPoint;
import calc.graph.plot.ImplicitFunction;
import calc.graph.plot.ParametricFunction;
import calc.graph.plot.PolarFunction;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.List;

/**
 * The items of a graph document as an editable list: each row shows the item's colour and the
 * fields of its expressions (or of its point, or of its window), and a change that compiles is
 * taken into the item at once.
 */
public class GraphAdapter extends RecyclerView.Adapter<GraphAdapter.Holder> {
    /**
     * Held by reference and changed in place by add and by the row delete buttons, so getItems
     * returns the live list.
     */
    private final List<GraphItem> items;

    public GraphAdapter(List<GraphItem> items) {
        this.items = items;
    }

    public List<GraphItem> getItems() {
        return items;
    }

    public void add(GraphItem item) {
        items.add(item);
        // The new item is last, so only that position is announced.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_graph, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private final View color;
        private final TextView label, secondLabel;
        private final EditText input, secondInput;
        private final View secondRow;
        /**
         * The item this holder shows now; null until the first bind, which the watchers check
         * before applying anything.
         */
        private GraphItem item;
        /**
         * True while bind fills the fields; setText fires afterTextChanged, and without this flag
         * bind would feed each value back into the item.
         */
        private boolean binding;

        Holder(View view) {
            super(view);
            color = view.findViewById(R.id.graph_color);
            label = view.findViewById(R.id.graph_label);
            secondLabel = view.findViewById(R.id.graph_second_label);
            input = view.findViewById(R.id.graph_input);
            secondInput = view.findViewById(R.id.graph_second_input);
            secondRow = view.findViewById(R.id.graph_second_row);
            // Watchers are attached once per holder and read item when text changes, so after
            // recycling they write to whichever item was bound last.
            input.addTextChangedListener(new Watcher(input, false));
            secondInput.addTextChangedListener(new Watcher(secondInput, true));
            view.findViewById(R.id.graph_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes back while the holder is not tied to a position, such as
                    // during a pending removal; the click is then ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        items.remove(position);
                        notifyItemRemoved(position);
                    }
                }
            });
        }

        void bind(GraphItem item) {
            binding = true;
            this.item = item;
            color.setBackgroundColor(item.getColor2());
            // secondText stays null for every type except parametric functions and points, and
            // that hides the second row.
            String first = null, second = null, firstLabel, secondText = null;
            boolean editable = true;
            if (item instanceof CartesianFunction) {
                firstLabel = "y =";
                first = ((CartesianFunction) item).getExpression();
            } else if (item instanceof PolarFunction) {
                firstLabel = "r(t) =";
                first = ((PolarFunction) item).getExpression();
            } else if (item instanceof ParametricFunction) {
                firstLabel = "x(t) =";
                first = ((ParametricFunction) item).getFunctionXString();
                secondText = "y(t) =";
                second = ((ParametricFunction) item).getFunctionYString();
            } else if (item instanceof ImplicitFunction) {
                firstLabel = "f(x,y):";
                first = ((ImplicitFunction) item).getFunctionString();
            } else if (item instanceof GraphPoint) {
                GraphPoint point = (GraphPoint) item;
                firstLabel = "x =";
                // A point with no coordinate shows an empty field; otherwise the number appears as
                // String.valueOf writes it, for example 2.0 for 2.
                first = point.getPointX() == null ? null : String.valueOf(point.getPointX());
                secondText = "y =";
                second = point.getPointY() == null ? null : String.valueOf(point.getPointY());
            } else {
                // An item of any other type shows only its class name, with its field disabled and
                // hidden.
                firstLabel = item.getClass().getSimpleName();
                editable = false;
            }
            label.setText(firstLabel);
            input.setText(first);
            // Errors are cleared because holders are recycled and may still carry the mark of an
            // earlier item.
            input.setError(null);
            input.setEnabled(editable);
            input.setVisibility(editable ? View.VISIBLE : View.GONE);
            secondRow.setVisibility(secondText == null ? View.GONE : View.VISIBLE);
            secondLabel.setText(secondText);
            secondInput.setText(second);
            secondInput.setError(null);
            binding = false;
        }

        /** Takes the text into the item; false when it does not compile. */
        private boolean apply(String text, boolean second) {
            // Any RuntimeException from a setter counts as text that does not compile.
            try {
                if (item instanceof CartesianFunction) {
                    ((CartesianFunction) item).setExpression(text);
                } else if (item instanceof PolarFunction) {
                    ((PolarFunction) item).setFunction(text);
                } else if (item instanceof ParametricFunction) {
                    if (second) ((ParametricFunction) item).setFunctionY(text);
                    else ((ParametricFunction) item).setFunctionX(text);
                } else if (item instanceof ImplicitFunction) {
                    ((ImplicitFunction) item).setFunction(text);
                } else if (item instanceof GraphPoint) {
                    // A point coordinate must parse as a double after trimming: " 3.5 " sets 3.5,
                    // while "" or "abc" throws, leaving the point unchanged and the error on the
                    // field.
                    if (second) ((GraphPoint) item).setPointY(Double.parseDouble(text.trim()));
                    else ((GraphPoint) item).setPointX(Double.parseDouble(text.trim()));
                }
                // An item of a type not listed above falls through and counts as accepted.
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }

        private class Watcher implements TextWatcher {
            private final EditText field;
            private final boolean second;

            Watcher(EditText field, boolean second) {
                this.field = field;
                this.second = second;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding || item == null) return;
                // A null error clears the mark, so correcting the text removes it at once.
                field.setError(apply(s.toString(), second) ? null : field.getContext().getString(R.string.graph_invalid));
            }
        }
    }
}
