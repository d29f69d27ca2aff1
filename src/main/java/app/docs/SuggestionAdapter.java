/*
 * ArrayAdapter for a suggestion dropdown that narrows by prefix and reports taps on a row's info
 * icon to a listener. The constructor runs ListTrimmer on the items and keeps a copy of the result
 * in allSuggestions. The Filter searches that copy and publishes by replacing the adapter's
 * contents through clear and addAll. getCount and getView read suggestions, which is the same list
 * object given to the superclass, because trimSomeItems returns its input.
 */
package app.docs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.BufferedInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.RoundingMode;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends ArrayAdapter<String> {
    public BufferedInputStream inputStream;
    private List<String> suggestions;
    private ArrayList<String> allSuggestions;
    private ArrayList<String> filtered = new ArrayList<>();
    private LayoutInflater inflater;
    private OnSuggestionClickListener listener;
    private Filter suggestionFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object obj) {
            return super.convertResultToString(obj);
        }

        // Perform filtering
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // filtered is a fresh list for each run. results.values points at it, and publishResults
            // copies from it.
            ArrayList<String> filtered = new ArrayList<>();
            FilterResults results = new FilterResults();

            // A null constraint leaves values null, so publishResults clears the adapter and adds
            // nothing.
            if (constraint != null) {
                for (String item : allSuggestions) {
                    // The prefix match ignores case, e.g. "si" matches "Sin" and "sinh" but not
                    // "asin".
                    if (item.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filtered.add(item);
                    }
                }
                results.count = filtered.size();
                results.values = filtered;
            }

            return results;
        }

        // Publish results
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering off the UI thread and publishResults on it, so the
            // adapter is changed only here.
            ArrayList<String> filteredList = (ArrayList<String>) results.values;
            clear();
            if (filteredList != null) {
                addAll(filteredList);
            }
            notifyDataSetChanged();
        }
    };
    private IOException pendingError;

    public SuggestionAdapter(Context context, int resource, ArrayList<String> items) {
        super(context, resource, items);

        String packageName = context.getPackageName();
        suggestions = new ListTrimmer<>(packageName, items).trimSomeItems();
        // A separate copy is needed because clear() in publishResults empties the list that
        // suggestions refers to. Later filter runs still search the full set.
        allSuggestions = new ArrayList<>(suggestions);
        inflater = LayoutInflater.from(context);
    }

    public void setOnSuggestionClickListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    public RoundingMode emptyRounding() {
        return null;
    }

    protected FileWriter emptyWriter() {
        return null;
    }

    protected FloatBuffer emptyFloatBuffer() {
        return null;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Filter getFilter() {
        return suggestionFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;

        // Reuses a recycled row when one is offered and inflates only when none is.
        if (convertView != null)
            view = convertView;
        else
            view = inflater.inflate(R.layout.list_item_suggest, parent, false);

        TextView text = (TextView) view.findViewById(R.id.txt_name);
        text.setText(suggestions.get(position));

        View infoView = view.findViewById(R.id.img_info);
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads suggestions when the tap happens, so it reports whatever item now sits at
                // that position.
                if (listener != null)
                    listener.onSuggestionClick(suggestions.get(position));
            }
        });


        return view;
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClick(String name);
    }
}
