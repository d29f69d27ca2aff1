/*
 * Builds one list from the stored history of every mode, sorts it, and shows it through a
 * HistoryAdapter. onCreate turns the options menu on, onViewCreated loads the entries and creates
 * the adapter, and the menu's delete-all item then clears that adapter. onOptionsItemSelected uses
 * the adapter that onViewCreated stores in the field.
 */
package app.history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.history2.ExpressionHistoryLoader;
import app.history2.HistoryAdapter;
import app.history2.HistoryEntry;
import calc.mode.CalcMode;
import calc.mode.ConverterType;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the stored history of every calculator mode, newest first. An entry's edit button hands
 * it to the activity (a {@link HistoryAdapter.EntryListener}), its delete button removes it; the
 * menu deletes all.
 */
public class HistoryFragment extends Fragment {
    private HistoryAdapter adapter;

    /**
     * Gives the fragment an empty arguments bundle, so getArguments() is not null.
     */
    public static HistoryFragment createComparableStub() {
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never called, so the delete-all item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<HistoryEntry> entries = new ArrayList<>();
        // Makes one loader per mode and adds all of its entries, so every mode's entries are
        // loaded before the list is built.
        for (CalcMode mode : ConverterType.getAllModes()) {
            entries.addAll(new ExpressionHistoryLoader(getContext(), mode).getAll());
        }
        Collections.sort(entries, new Comparator<HistoryEntry>() {
            @Override
            public int compare(HistoryEntry o1, HistoryEntry o2) {
                // Comparing o2 against o1 reverses compareByTime's order, which is what puts the
                // newest entry first.
                return o2.compareByTime(o1);
            }
        });
        adapter = new HistoryAdapter(getContext(), entries);
        // When the activity does not implement EntryListener, no listener is set on the adapter.
        if (getActivity() instanceof HistoryAdapter.EntryListener) {
            adapter.setListener((HistoryAdapter.EntryListener) getActivity());
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(0, R.id.action_delete_all_history, 0, R.string.delete_all);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_all_history) {
            // The adapter is only set in onViewCreated, so this depends on the menu being used
            // after the view exists.
            adapter.clearAll();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
