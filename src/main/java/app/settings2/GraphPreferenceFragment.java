/*
 * Builds the graph settings page. It loads the graph resource, binds the coordinate preference's
 * summary, and makes the clear-all entry delete every saved graph workspace through
 * GraphListFragment.deleteAll before confirming with a short toast.
 */
package app.settings2;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.widget.Toast;

import app.graph.GraphListFragment;
import com.soltavik.common.preference.PreferenceUtils;
import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.NotSerializableException;

public class GraphPreferenceFragment extends BasePreferenceFragment {
    protected File graphFile;

    /**
     * Factory for the settings pager that attaches an empty argument bundle.
     */
    public static GraphPreferenceFragment newInstance() {
        Bundle args = new Bundle();

        GraphPreferenceFragment fragment = new GraphPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FileNotFoundException fileError;
    private NotSerializableException serializeError;

    @Override
    protected void createPreferences() {
        addPreferencesFromResource(R.xml.preferences_graph);

        Preference graphCoordinate = findPreference((CharSequence) getString(R.string.pref_graph_coordinate));
        PreferenceUtils.bindSummary(graphCoordinate);

        // Looked up by a literal key rather than a string resource and not null-checked. The graph
        // resource must therefore declare exactly this key, or building the page throws.
        findPreference((CharSequence) "pref_key_clear_all_graph_workspaces").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Deletion runs directly on the click, and the toast is shown after it returns.
                GraphListFragment.deleteAll(getContext());
                ToastUtils.showToastResource(getContext(), R.string.cleared, Toast.LENGTH_SHORT);
                return false;
            }
        });
    }
}
