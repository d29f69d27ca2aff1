/*
 * Shows one graph document in a GraphView and drives its options menu. The document name travels
 * in the fragment arguments under GraphListFragment.DOCUMENT_KEY. onViewCreated loads settings
 * into the view and reads the document; loadDocument writes the resolved file name back into that
 * argument; openEditor passes it on to the workspace activity. A result from the workspace clears
 * the view and reloads it from the returned name, while a result from settings only reapplies the
 * settings. Trace, tangent, roots and intersections menu items mirror toggles that the view itself
 * keeps.
 */
package app.graph;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.document.view.FeedItem;
import calc.graph.plot.GraphItem;
import app.export.ImageExporter2;
import app.settings.NumberFormatter;
import app.settings.Settings;
import app.unitpicker.MenuStyler;

import com.soltavik.common.utils.ShareUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.document.DocumentActivity;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphView;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphWorkspaceActivity;
import com.tool.calculator.casio.fx991.es.plus.settings.SettingsActivity;

import java.io.File;
import java.util.ArrayList;

public class GraphFragment extends Fragment {
    /**
     * These request codes tell onActivityResult whether the editor or the settings screen
     * returned.
     */
    private static final int REQUEST_CODE_EDIT = 165;
    private static final int REQUEST_CODE_SETTINGS = 979;
    private Settings settings;
    private GraphView graphView;
    private MenuItem tangentItem;
    private MenuItem traceItem;
    private MenuItem rootsItem;
    private MenuItem intersectionsItem;

    public static GraphFragment newInstance(String document) {
        Bundle bundle = new Bundle();
        bundle.putString(GraphListFragment.DOCUMENT_KEY, document);
        GraphFragment fragment = new GraphFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_graph, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The view is cleared first because loadDocument only adds items. Without the clear,
        // returning from the editor would draw the old items alongside the reloaded ones.
        if (requestCode == REQUEST_CODE_EDIT) {
            graphView.clear();
            graphView.setSettings(settings);
            // DEFAULT_GRAPH_1 is used when the result carries no intent, or an intent without the
            // document extra.
            String documentFile = GraphListFragment.DEFAULT_GRAPH_1;
            if (data != null) {
                String document = data.getStringExtra(GraphListFragment.DOCUMENT_KEY);
                if (document != null) {
                    documentFile = document;
                }
            }
            loadDocument(documentFile);
        } else if (requestCode == REQUEST_CODE_SETTINGS) {
            // This reapplies the same Settings object that onViewCreated loaded; no settings are
            // read again here.
            graphView.setSettings(settings);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Item references are refreshed on every prepare so the toggle methods can update their
        // check marks. The roots and intersections checks are taken from the view's own state
        // rather than from fields here.
        tangentItem = menu.findItem(R.id.action_tangent);
        traceItem = menu.findItem(R.id.action_trace);
        rootsItem = menu.findItem(R.id.action_show_roots);
        rootsItem.setChecked(graphView.isShowRoots());
        intersectionsItem = menu.findItem(R.id.action_show_intersections);
        intersectionsItem.setChecked(graphView.isShowIntersections());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_graph, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Styling runs after inflation so the styler sees the inflated items.
        MenuStyler.style(getContext(), menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both onActivityResult and the menu callbacks dereference graphView, so they rely on this
        // assignment having happened.
        graphView = view.findViewById(R.id.graph_view);
        settings = NumberFormatter.loadSettings(getContext());
        graphView.setSettings(settings);
        Bundle args = getArguments();
        if (args != null) {
            String document = args.getString(GraphListFragment.DOCUMENT_KEY);
            loadDocument(document);
        }
    }

    /**
     * Resolves the name through GraphListFragment.resolveFile: a path that exists is used as
     * given, otherwise the name is looked up under the app's graph folder. It shows the file name
     * as the action bar subtitle and stores it back in the arguments so the editor opens the same
     * file. It then reads the items and adds each one to the view.
     */
    private void loadDocument(String file) {
        String packageName = getContext().getPackageName();
        File documentFile = GraphListFragment.resolveFile(getContext(), file);

        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(documentFile.getName());
            }
        }

        // Only the bare file name is stored, so a full path that was passed in is cut down to its
        // last segment. Later lookups then go through the graph folder unless that bare name
        // exists relative to the working directory.
        getArguments().putString(GraphListFragment.DOCUMENT_KEY, documentFile.getName());

        try {
            GraphReader reader = new GraphReader();
            ArrayList<GraphItem> items = new ArrayList<>();
            reader.readGraph(items, documentFile);

            // Items pass through FunctionListProcessor, keyed by the package name, before any of
            // them reaches the view.
            FunctionListProcessor processor = new FunctionListProcessor(packageName, items);
            processor.clearItems();

            for (GraphItem item : items) {
                graphView.addItem(item);
            }
        } catch (Exception e) {
            // A document that was never saved has no file, so the toast appears only when the file
            // exists but still failed to load. Any items added before the failure stay in the
            // view.
            e.printStackTrace();
            if (documentFile.exists())
                Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void openHelp() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_help", new Bundle());
        Intent intent = new Intent(getContext(), DocumentActivity.class);
        // The help page is passed as a FeedItem that names the help/Graph.xml asset.
        intent.putExtra("com.tool.calculator.casio.fx991.es.plus.document.ytivitcAtnemucoD_swbKoWQhwK_sAVYLrixxLuukaxFIbn.EXTRA_DOCUMENT",
                new FeedItem("help/Graph.xml", "Graph", null));
        startActivityForResult(intent, 0);
    }

    private void exportImage() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_export_to_image", new Bundle());
        Bitmap bitmap = graphView.getBitmap();
        // Each export overwrites the same cache file, graph.png.
        File file = new File(getContext().getCacheDir(), "graph.png");
        boolean success = new ImageExporter2().write(file, bitmap);
        // The bitmap is recycled whether or not the write succeeded; sharing happens only on
        // success.
        bitmap.recycle();
        if (success) {
            ShareUtils.shareFile(getContext(), file);
        }
    }

    /**
     * setTangentEnabled returns the state that actually results, which gives three cases. If it is
     * now on, the user is told to tap a function. If it was on before, it has been turned off and
     * nothing is shown. Otherwise the view refused to enable it: for example, enabled=false and
     * newEnabled=false shows the "no cartesian function" toast.
     */
    private void toggleTangent() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_toggle_tangent_mode", new Bundle());
        // if it is enabled before calling #setTangentEnabled
        boolean enabled = graphView.isTangentEnabled();
        // new status
        boolean newEnabled = graphView.setTangentEnabled(!enabled);
        if (newEnabled) {
            Toast.makeText(getContext(), getString(R.string.tap_function), Toast.LENGTH_LONG).show();
        } else if (enabled) {
            // tangent now disabled
        } else {
            Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found), Toast.LENGTH_LONG).show();
        }
        // tangentItem stays null until onPrepareOptionsMenu has run.
        if (tangentItem != null) {
            tangentItem.setChecked(newEnabled);
        }
    }

    /**
     * This follows the same three cases as toggleTangent, but for trace mode.
     */
    private void toggleTrace() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_toggle_trace_mode", new Bundle());
        // if it is enabled before calling #setTraceEnabled
        boolean enabled = graphView.isTraceEnabled();
        // new status
        boolean newEnable = graphView.setTraceEnabled(!enabled);
        if (newEnable) {
            Toast.makeText(getContext(), getString(R.string.tap_function), Toast.LENGTH_LONG).show();
        } else if (enabled) {
            // trace mode now disabled
        } else {
            Toast.makeText(getContext(), getString(R.string.no_cartesian_function_found), Toast.LENGTH_LONG).show();
        }
        if (traceItem != null) {
            traceItem.setChecked(newEnable);
        }
    }

    private void openSettings() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_settings", new Bundle());
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        intent.putExtra("extra_page", 7);
        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Checkable items are flipped before dispatch so the roots and intersections cases read
        // the new state through isChecked. The trace and tangent handlers then overwrite the check
        // with the view's actual result.
        if (item.isCheckable()) {
            item.setChecked(!item.isChecked());
        }
        switch (item.getItemId()) {
            case R.id.action_setting:
                openSettings();
                return true;
            case R.id.action_reset_window:
                graphView.resetWindow();
                return true;
            case R.id.action_trace:
                toggleTrace();
                return true;
            case R.id.action_tangent:
                toggleTangent();
                return true;
            case R.id.action_edit:
                openEditor();
                return true;
            case R.id.action_help:
                openHelp();
                return true;
            case R.id.action_export_to_image:
                exportImage();
                return true;
            case R.id.action_show_roots:
                // setShowRoots returns false when the view declines to show roots; the same
                // pattern applies to intersections below.
                if (!graphView.setShowRoots(item.isChecked())) {
                    Toast.makeText(getContext(), R.string.no_cartesian_function_found, Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_show_intersections:
                if (!graphView.setShowIntersections(item.isChecked())) {
                    Toast.makeText(getContext(), R.string.no_cartesian_function_found, Toast.LENGTH_SHORT).show();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment would receive none of the options menu callbacks above.
        setHasOptionsMenu(true);
    }

    private void openEditor() {
        FirebaseAnalytics.getInstance(getContext()).logEvent("graph_open_workspace", new Bundle());
        Intent intent = new Intent(getContext(), GraphWorkspaceActivity.class);
        // This passes the name that loadDocument last stored, so the editor opens the document
        // currently shown.
        intent.putExtra(GraphListFragment.DOCUMENT_KEY, getArguments().getString(GraphListFragment.DOCUMENT_KEY));
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }
}
