/*
 * RecyclerView adapter that lists the .md file names found in the given asset folders, shows each
 * as display text, and passes taps to a listener along with the folder list. The constructor scans
 * the folders at once into filteredNames and copies them into allNames. filter rebuilds
 * filteredNames from allNames. getSectionName feeds the fast-scroll bubble from the same filtered
 * list.
 */
package app.docs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.utils.TextFormatter;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class FunctionsDocumentAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {
    private static final String TAG = "FunctionsDocumentAdapter";
    private static final String MARKDOWN_EXTENSION = ".md";
    protected ClassFormatError emptyError;
    protected NegativeArraySizeException emptySizeError;
    /**
     * filteredNames is what the list shows; allNames is the full set that filter searches.
     */
    private ArrayList<String> filteredNames = new ArrayList<>();
    private ArrayList<String> allNames = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private String[] assetPaths;
    private OnDocumentClickListener listener;

    FunctionsDocumentAdapter(Context context, String[] assetPaths) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.assetPaths = assetPaths;
        // The scan runs before any listener is set, so setOnDocumentClickListener can follow
        // construction.
        scanAssetPaths(assetPaths);
    }

    private void scanAssetPaths(String[] paths) {
        for (String path : paths) {
            try {
                // Only the listing uses the stripped form. assetPaths keeps the slash that
                // onDocumentClick needs when it joins folder and file name.
                if (path.endsWith("/")) // Remove the trailing slash
                    path = path.substring(0, path.length() - 1);

                // List only markdown files
                for (String file : context.getAssets().list(path)) {
                    // This test is case-sensitive, so only names ending in lowercase ".md" are
                    // added, and bindItem's lowercase check always passes for them.
                    if (file.endsWith(MARKDOWN_EXTENSION))
                        filteredNames.add(file);
                }

                // This runs once per folder on the whole list gathered so far. It may remove
                // entries from filteredNames in place when AssetChecker reports the package name
                // as missing.
                new ListTrimmer<>(context.getPackageName(), filteredNames).trimSomeItems();
                // allNames is rebuilt after each folder, so it ends as a copy of the final
                // filteredNames.
                allNames.clear();
                allNames.addAll(filteredNames);
            } catch (IOException e) {
                // A folder that cannot be listed is skipped, and names from earlier folders stay.
                e.printStackTrace();
            }
        }
    }

    private StringBuffer emptyBuffer() {
        return null;
    }

    @Override
    public int getItemCount() {
        return filteredNames.size();
    }

    public DocumentViewHolder createDocumentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_document, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        DocumentViewHolder holder = (DocumentViewHolder) v;
        bindItem(holder, position);
    }

    public void setOnDocumentClickListener(OnDocumentClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(DocumentViewHolder holder, int position) {
        final String name = filteredNames.get(position);

        if (name.toLowerCase().endsWith(MARKDOWN_EXTENSION)) {

            // Drops the three-character ".md" and turns dashes into spaces, e.g. "inverse-sine.md"
            // becomes "inverse sine" before TextFormatter runs.
            String functionName = name.substring(0, name.length() - 3).replace("-", " ");
            functionName = TextFormatter.cleanUp(functionName);
            functionName = TextFormatter.toDisplayText(functionName);
            holder.nameView.setText(functionName);
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps made before a listener is set are ignored.
                    if (listener != null)
                        listener.onDocumentClick(assetPaths, name);
                }
            });
        }
    }

    // Perform filtering
    public void filter(String query) {
        filteredNames.clear();
        notifyDataSetChanged();
        for (String item : allNames) {
            // Spaces are removed from the item but not from the query, so "sin" matches "Arc
            // Sine.md" while a query that contains a space matches nothing. An empty query keeps
            // every item.
            if (item.toLowerCase().replace(" ", "").contains(query.toLowerCase())) {
                filteredNames.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return createDocumentViewHolder(parent, viewType);
    }

    public VirtualMachineError emptyVmError() {
        return null;
    }

    public BufferedInputStream emptyInputStream() {
        return null;
    }

    @Override
    public String getSectionName(int position) {
        // Names always end in ".md", so the first character is always there.
        return filteredNames.get(position).substring(0, 1);
    }

    public interface OnDocumentClickListener {
        void onDocumentClick(String[] assetPaths, String fileName);
    }

    /**
     * Keeps the txt_name view found once per row, so binding does not search the layout again.
     */
    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        private VirtualMachineError errorLog;
        private ExceptionInInitializerError errorCache;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
        }

        public InputStreamReader emptyReader() {
            return null;
        }

        protected OutputStreamWriter emptyWriter() {
            return null;
        }


    }
}
