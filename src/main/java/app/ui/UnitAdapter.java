/*
 * Feeds ConversionUnit rows to a RecyclerView and underlines the search query inside each name and
 * symbol. setQuery stores the query and compiles one literal, case-insensitive pattern that
 * bindItem reuses for every row. bindItem fills the name, symbol, category symbol and icon, then
 * wires a click that hands the row's unit to the current listener. setQuery does not refresh the
 * list by itself, so the new underlining appears when rows are next bound, for example after
 * setUnits.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.unit.Category;
import app.unit.ConversionUnit;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.CharArrayWriter;
import java.io.InputStream;
import java.nio.InvalidMarkException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnitAdapter extends RecyclerView.Adapter {

    private final Context context;
    private String query;
    /**
     * Kept by reference, so changes the caller makes to the list show on the next bind;
     * getItemCount reads its size directly.
     */
    private List<ConversionUnit> units;
    /**
     * Always compiled from the current query by setQuery, so rows reuse one compiled pattern
     * instead of compiling per bind.
     */
    private Pattern highlightPattern;
    private OnUnitSelectedListener listener;

    public UnitAdapter(Context context, ArrayList<ConversionUnit> units, String query) {
        this.context = context;
        this.units = units;
        // Going through setQuery means the highlight pattern exists before the first bind.
        setQuery(query);
    }

    /**
     * Adds one UnderlineSpan per match to the given spannable and returns that same object; with
     * query "met", "Metre per metre" gets spans over 0 to 3 and 10 to 13. EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at a span's edges outside it.
     */
    private Spannable highlight(Spannable spannable, Pattern pattern) {
        final Matcher matcher = pattern.matcher(spannable);

        while (matcher.find()) {
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannable.setSpan(
                    underlineSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored, so every row uses the same layout and holder.
        return inflateViewHolder(parent, viewType);
    }

    public UnitViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(
                R.layout.vod_bocktdrjwfskzcpfuwhcnmqjdaqyhglziof_r_tmjegskhhyi, parent, false);
        return new UnitViewHolder(view);
    }
    public CharArrayWriter createWriter(){
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int item) {

        // The cast holds because onCreateViewHolder only ever creates UnitViewHolder instances.
        bindItem((UnitViewHolder) holder, item);

    }

    public void setListener(OnUnitSelectedListener listener) {
        this.listener = listener;
    }

    public void bindItem(UnitViewHolder holder, int item) {

        final ConversionUnit unit = units.get(item);
        final Category category = unit.getCategory();

        // A null or empty query shows plain text; otherwise the text is copied into a new
        // SpannableString so the spans never attach to the unit's cached strings.
        if (query == null || query.isEmpty()) {
            holder.nameView.setText(unit.getName(context));
            holder.symbolView.setText(unit.getSymbol(context));
        } else {
            holder.nameView.setText(highlight(
                    new SpannableString(unit.getName(context)), highlightPattern));
            holder.symbolView.setText(
                    highlight(new SpannableString(unit.getSymbol(context)), highlightPattern));
        }

        holder.categoryView.setText(category.getSymbol());
        // The category's getOrder value is passed as a drawable resource id.
        Drawable drawable = context.getResources().getDrawable(category.getOrder());
        holder.iconView.setImageDrawable(drawable);

        // A fresh click handler is set on every bind, replacing the one left from the row's
        // previous unit. The listener is read when the click happens, so one set after binding
        // still applies, and with none set the click does nothing.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUnitSelected(unit);
                }
            }
        });
    }

    protected AbstractMethodError error;

    public void setQuery(String query) {
        this.query = query;

        // Pattern.quote makes characters such as "/" or "(" match as plain text, and a null query
        // becomes "". UNICODE_CASE extends case folding beyond ASCII, so "ÅNGSTRÖM" matches
        // "ångström".
        this.highlightPattern = Pattern.compile(Pattern.quote(query == null ? "" : query),
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    public void setUnits(ArrayList<ConversionUnit> units) {
        this.units = units;
        // Tells the RecyclerView to rebind every visible row from the new list.
        this.notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding a recycled row skips
     * findViewById.
     */
    static class UnitViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView categoryView;
        ImageView iconView;
        TextView symbolView;
        View rowView;

        UnitViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.txt_unit_name);
            categoryView = (TextView) itemView.findViewById(R.id.txt_category_name);
            iconView = (ImageView) itemView.findViewById(R.id.search_results_category_icon);
            symbolView = (TextView) itemView.findViewById(R.id.txt_unit_symbol);
            // This is the view that receives the row click set in bindItem.
            rowView = itemView.findViewById(R.id.search_results_single_line);
        }

        public Comparable getSortKey(){
            return null;
        }

        public InputStream openStream(){
            return null;
        }

        protected IllegalStateException createStateError(){
            return null;
        }

        protected ArrayStoreException createStoreError(){
            return null;
        }

        protected InvalidMarkException pending;
        private ArrayIndexOutOfBoundsException overflow;
    }
}
