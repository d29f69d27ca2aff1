/*
 * Feeds a RecyclerView with one row per group of calculator modes taken from
 * ConverterType.getAllModes. The constructor builds the groups once, and they do not change
 * afterwards. A one-mode group is shown with a title, an optional description and an optional
 * document button. A larger group is shown as one row with four relation buttons, each selecting
 * one mode of the group. Every click is routed to the ItemActionListener registered through
 * setListener; while none is set, clicks do nothing.
 */
package app.ui.lists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calc.mode.CalcMode;
import calc.mode.ConverterType;
import calc.mode.InequalityMode;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FilterWriter;
import java.io.InterruptedIOException;
import java.io.ObjectStreamException;
import java.nio.ReadOnlyBufferException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Matches the value 1 that getItemViewType returns for groups with more than one mode.
     */
    private static final int VIEW_TYPE_GROUP = 1;

    /**
     * Matches the value 0 that getItemViewType returns for one-mode groups.
     */
    private static final int VIEW_TYPE_SINGLE = 0;

    private final LayoutInflater inflater;

    /**
     * The outer list holds one entry per adapter row. Each inner list holds the modes that share
     * that row, in getAllModes order.
     */
    private final LinkedList<LinkedList<CalcMode>> groups;

    private final Context context;

    private ItemActionListener listener;

    private ThreadDeath threadDeath;

    /**
     * Read only while buildGroups runs. While it is false, every mode becomes its own one-element
     * group, so every row uses the single-mode layout.
     */
    private boolean groupInequalities = false;

    protected NullPointerException nullPointerException;

    public interface ItemActionListener {
        void onDocumentClick(CalcMode converter);

        void onItemClick(CalcMode converter);
    }

    @Override
    public int getItemViewType(int i) {
        // A group of exactly one mode is type 0 (DocumentViewHolder); anything larger is type 1
        // (ComparisonViewHolder).
        return this.groups.get(i).size() == 1 ? 0 : 1;
    }

    /**
     * Groups are built eagerly here, so the row count is fixed once construction finishes.
     */
    public HistoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = new LinkedList<>();
        buildGroups();
    }

    // Consecutive inequality modes of the same group share one row when grouping is enabled.
    private void buildGroups() {
        for (CalcMode converter : ConverterType.getAllModes()) {
            boolean added = true;
            if (this.groupInequalities && (converter instanceof InequalityMode)) {
                // Requires at least one earlier group; on an empty list, getLast throws
                // NoSuchElementException.
                LinkedList<CalcMode> group = this.groups.getLast();
                Object lastInGroup = group.getLast();
                if (lastInGroup instanceof InequalityMode) {
                    // The same degree leaves added false, so the mode joins the previous row. For
                    // example, two degree-2 inequalities in a row share one group, while a
                    // following degree-3 one starts a new group. If the previous entry is not an
                    // InequalityMode, added stays true.
                    added = ((InequalityMode) lastInGroup).getDegree() != ((InequalityMode) converter).getDegree();
                }
                if (!added) {
                    group.addLast(converter);
                }
            }
            if (added) {
                LinkedList<CalcMode> newGroup = new LinkedList<>();
                newGroup.add(converter);
                this.groups.addLast(newGroup);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts groups, not modes, because each group is one row.
        return this.groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Case 0 inflates the single-mode layout; the default branch covers type 1 and any other
        // value.
        switch (viewType) {
            case 0:
                View view = this.inflater.inflate(R.layout.nmgoclzqsjynwcabnqzhmzkzcxcbykoefhqiwxbamctqesawnqamm, parent, false);
                return new DocumentViewHolder(view);
            default:
                View view2 = this.inflater.inflate(R.layout.stknbzybweosoznlstyznnfqtqvrlwmzewmlueaopxsadoudjflzf, parent, false);
                return new ComparisonViewHolder(view2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Declared final so the click listeners below can capture this group.
        final LinkedList<CalcMode> converters = this.groups.get(position);
        if (holder instanceof DocumentViewHolder) {
            DocumentViewHolder documentHolder = (DocumentViewHolder) holder;
            final CalcMode converter = converters.get(0);
            documentHolder.nameText.setText(converter.getTitle(this.context));
            CharSequence desc = converter.getDescription(this.context);
            // An empty description hides the field (8 is View.GONE). The visible branch restores
            // visibility (0 is View.VISIBLE) because a recycled holder may have been hidden by an
            // earlier row.
            if (desc.toString().isEmpty()) {
                documentHolder.descriptionText.setVisibility(8);
            } else {
                documentHolder.descriptionText.setVisibility(0);
                documentHolder.descriptionText.setText(desc);
            }
            documentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after binding still
                    // receives the click.
                    if (HistoryAdapter.this.listener != null) {
                        HistoryAdapter.this.listener.onItemClick(converter);
                    }
                }
            });
            // A nonzero extra resource shows the document button. Both branches set visibility
            // because a recycled holder keeps whatever state the previous row left.
            if (converter.getExtraRes() != 0) {
                documentHolder.documentButton.setVisibility(0);
                documentHolder.documentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (HistoryAdapter.this.listener != null) {
                            HistoryAdapter.this.listener.onDocumentClick(converter);
                        }
                    }
                });
            } else {
                documentHolder.documentButton.setVisibility(8);
            }
        } else if (holder instanceof ComparisonViewHolder) {
            ComparisonViewHolder comparisonHolder = (ComparisonViewHolder) holder;
            for (int i = 0; i < comparisonHolder.buttons.size(); i++) {
                // Copies i because the anonymous listener can capture only effectively final
                // locals. Button i then selects converters.get(i) when clicked.
                final int i2 = i;
                comparisonHolder.buttons.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (HistoryAdapter.this.listener != null) {
                            HistoryAdapter.this.listener.onItemClick(converters.get(i2));
                        }
                    }
                });
            }
            // The first '>' in the name becomes a placeholder for the chosen relation.
            SpannableStringBuilder name = new SpannableStringBuilder(converters.get(0).getTitle(this.context));
            // Scans left to right and replaces only the first '>', so "x>0" is shown as "x?0"; a
            // title without '>' is shown unchanged.
            int i3 = 0;
            while (true) {
                if (i3 >= name.length()) {
                    break;
                }
                if (name.charAt(i3) != '>') {
                    i3++;
                } else {
                    name.replace(i3, i3 + 1, "?");
                    break;
                }
            }
            comparisonHolder.nameText.setText(name);
            // The title and description come from the group's first mode, which stands in for the
            // whole row.
            comparisonHolder.descriptionText.setText(converters.get(0).getDescription(this.context));
        }
    }

    /**
     * Accepts null, which makes every click in the list a no-op.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public ObjectStreamException getStreamException() {
        return null;
    }

    public NegativeArraySizeException getArraySizeException() {
        return null;
    }

    /**
     * Looks up its four views once when the holder is created, so binding only updates them.
     */
    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        public ReadOnlyBufferException bufferException;
        protected SecurityException securityException;
        final TextView nameText;
        final TextView descriptionText;
        final View rootView;
        final View documentButton;

        DocumentViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.txt_name);
            descriptionText = (TextView) view.findViewById(R.id.txt_description);
            rootView = view.findViewById(R.id.root_view);
            documentButton = view.findViewById(R.id.btn_document);
        }

        protected InterruptedIOException getInterruptedException() {
            return null;
        }

        protected InternalError getInternalError() {
            return null;
        }
    }

    static class ComparisonViewHolder extends RecyclerView.ViewHolder {
        public FilterWriter writer;
        private StackOverflowError overflowError;
        final TextView nameText;
        final TextView descriptionText;
        View lessButton;
        View lessEqualButton;
        View greaterButton;
        View greaterEqualButton;
        /**
         * The index in this list is the index onBindViewHolder uses to choose a mode from the
         * group.
         */
        List<View> buttons;

        ComparisonViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.txt_name);
            descriptionText = (TextView) view.findViewById(R.id.txt_description);
            lessButton = view.findViewById(R.id.btn_less);
            lessEqualButton = view.findViewById(R.id.btn_less_equal);
            greaterButton = view.findViewById(R.id.btn_greater);
            greaterEqualButton = view.findViewById(R.id.btn_greater_equal);
            // Fixed order: 0 greater, 1 less, 2 greater-or-equal, 3 less-or-equal. Arrays.asList
            // gives a fixed-size list backed by this array.
            buttons = Arrays.asList(new View[]{greaterButton, lessButton, greaterEqualButton, lessEqualButton});
        }

        protected ArrayIndexOutOfBoundsException getIndexException() {
            return null;
        }
    }
}
