/*
 * Binds a list of history entries to RecyclerView rows that show the mode title, the entry date,
 * the input expression and a formatted result. The adapter keeps the caller's list, so removing or
 * clearing here also changes that list. A deletion first goes to an ExpressionHistoryLoader for
 * the entry's mode; then the row is removed and the change announced. Edit clicks go to the
 * EntryListener set through setListener, and delete clicks act only once a listener is set.
 */
package app.history2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.math.result.SimpleResult;
import calc.mode.CalcMode;
import calc.mode.ConverterType;
import app.settings.NumberFormatter;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.GestureDisplayView;

import java.io.PrintStream;
import java.nio.InvalidMarkException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Same list object the caller passed; changes made elsewhere need a notify call before
     * RecyclerView sees them.
     */
    private final List<HistoryEntry> entries;
    protected StringBuilder buffer;
    private  NumberFormatter settings;
    private EntryListener listener;
    private Long selectedTime;

    public HistoryAdapter(Context context, ArrayList<HistoryEntry> entries) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Used on every bind to turn each output into display terms.
        this.settings = NumberFormatter.getInstance(context);
        this.entries = entries;
    }

    private NumberFormatException newFormatError() {
        return null;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        final View view = inflater.inflate(R.layout.list_item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    public void setListener(EntryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, int position) {
        final HistoryEntry entry = entries.get(position);
        holder.modeText.setText(entry.getMode().getTitle(context));
        Date date = new Date(entry.getTime());
        // Date part only, in the default style and locale; the time of day is dropped.
        String formattedDate = SimpleDateFormat.getDateInstance().format(date);
        holder.timeText.setText(formattedDate);
        // Both views start hidden because rows are reused: if setting an expression throws, that
        // view stays hidden instead of showing an earlier entry's content.
        holder.inputView.setVisibility(View.INVISIBLE);
        holder.outputView.setVisibility(View.INVISIBLE);
        try {
            holder.inputView.setExpression(entry.getInput());
            holder.inputView.setVisibility(View.VISIBLE);
            // If the input binds but the output fails, only the input is shown.
            final SimpleResult result = new SimpleResult(entry.getOutput());
            holder.outputView.setExpression(result.buildTerms(settings));
            holder.outputView.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(entry);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs a listener to be set even though the listener isn't called; with
                // none, the button does nothing.
                if (listener != null) {
                    removeEntry(entry);
                }
            }
        });
    }

    /**
     * Deletes a history entry
     */
    public void removeEntry(HistoryEntry entry) {
        // indexOf uses HistoryEntry.equals, which compares input and output only, so with two such
        // entries the first one in the list is removed.
        int index = entries.indexOf(entry);
        if (index >= 0) {
            CalcMode mode = entry.getMode();
            // The entry's own mode picks which stored history the file is removed from.
            ExpressionHistoryLoader loader = new ExpressionHistoryLoader(context, mode);
            loader.remove(entry);
            // The list shrinks before notifyItemRemoved, so the item count already matches when
            // the view updates.
            entries.remove(index);
            notifyItemRemoved(index);
        }
    }

    public EntryListener getListener() {
        return listener;
    }

    public void clearAll() {
        // Clears the stored history of each mode; the list clear and full refresh run on every
        // pass, and the first pass already empties the list.
        for (CalcMode calcMode : ConverterType.getAllModes())
        {
            ExpressionHistoryLoader loader = new ExpressionHistoryLoader(context, calcMode);
            loader.clear();
            entries.clear();
            notifyDataSetChanged();
        }
    }

    public InvalidMarkException newMarkError() {
        return null;
    }

    public ExceptionInInitializerError newInitError() {
        return null;
    }

    /**
     * Looks up each row's views once, so rebinding doesn't search the layout again.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final GestureDisplayView inputView;
        final GestureDisplayView outputView;
        final View container;
        final TextView modeText;
        final TextView timeText;
        final View editButton;
        final View deleteButton;
        protected NoSuchMethodException extraError;
        private PrintStream logStream;

        HistoryViewHolder(View v) {
            super(v);
            // The casts need display_input and display_output to be GestureDisplayView in the
            // layout, or construction throws ClassCastException.
            inputView = (GestureDisplayView) v.findViewById(R.id.display_input);
            outputView = (GestureDisplayView) v.findViewById(R.id.display_output);
            container = v.findViewById(R.id.container);
            this.modeText = (TextView) v.findViewById(R.id.txt_mode);
            this.timeText = (TextView) v.findViewById(R.id.txt_time);
            this.editButton = v.findViewById(R.id.btn_edit);
            this.deleteButton = v.findViewById(R.id.btn_delete);
        }
    }

    /**
     * Receives the entry whose edit button was clicked.
     */
    public interface EntryListener {
        public void onEdit(HistoryEntry entry);
    }
}
