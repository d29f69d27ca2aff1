/*
 * Shows the markdown documents found under the asset folders given as arguments, narrows the list
 * from search-view queries, and opens a tapped document in a bottom sheet. newInstance stores the
 * folder list in the arguments. onViewCreated reads it back and builds the adapter, which calls
 * onDocumentClick on each tap. onDocumentClick probes each folder for the file and hands the first
 * path that opens to MarkdownDocumentFragment.
 */
package app.docs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.InputStream;

public class DocumentListFragment extends Fragment implements FunctionsDocumentAdapter.OnDocumentClickListener, MaterialSearchView.OnQueryTextListener {
    public static final String KEY_ASSET_PATH = "KEY_ASSET_PATH";
    private FunctionsDocumentAdapter adapter;

    /**
     * Each path is joined directly to a file name in onDocumentClick, so it should end with a
     * separator, e.g. "docs/" + "sin.md".
     */
    public static DocumentListFragment newInstance(String[] assetPaths) {
        Bundle bundle = new Bundle();
        bundle.putStringArray(KEY_ASSET_PATH, assetPaths);
        DocumentListFragment fragment = new DocumentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Boolean emptyBoolean() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_document_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments returns null when the fragment was built without newInstance, and this line
        // would then throw.
        String[] assetPaths = getArguments().getStringArray(KEY_ASSET_PATH);

        adapter = new FunctionsDocumentAdapter(getContext(), assetPaths);
        adapter.setOnDocumentClickListener(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Filtering changes the item count, so the size is not fixed.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDocumentClick(String[] assetPaths, String fileName) {
        String assetPath = "";

        // The first folder whose open succeeds wins, so the order of assetPaths decides which copy
        // opens when several folders hold the same name.
        for (String path : assetPaths) {
            try {
                InputStream inputStream = getContext().getAssets().open(path + fileName);
                assetPath = path + fileName;
                // The stream only tests that the asset exists, so it is closed right away.
                inputStream.close();
                break;
            } catch (Exception e) {
                // Not under this path, try the next one
            }
        }

        // If no folder contains the file, the tap does nothing.
        if (assetPath.isEmpty())
            return;

        MarkdownDocumentFragment fragment = MarkdownDocumentFragment.newInstance(assetPath);
        fragment.show(getFragmentManager(), MarkdownDocumentFragment.class.getName());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Both submit and change filter the list, so it narrows while the user types. Returning
        // false leaves the event unconsumed.
        adapter.filter(query);

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.filter(newText);

        return false;
    }

    public StringBuffer emptyStringBuffer() {
        return null;
    }
}
