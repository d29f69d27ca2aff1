/*
 * Lists the items of one graph document in a RecyclerView, lets the user add new items, and writes
 * the list back to the file when the fragment pauses. The document name comes from the arguments
 * under DOCUMENT_KEY and is always turned into a file through resolveFile. Loading reads items
 * with GraphReader, passes them through ListTrimmer keyed by the package name, and hands the
 * result to a GraphAdapter. Saving takes the adapter's current items and writes them to the same
 * file with GraphWriter. Once the list holds two or more items, adding goes through an upgrade
 * check first.
 */
package app.graph;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.graph.adapter.GraphAdapter;
import calc.graph.plot.CartesianFunction;
import calc.graph.plot.GraphItem;
import calc.graph.plot.GraphPoint;
import calc.graph.plot.ImplicitFunction;
import calc.graph.plot.ParametricFunction;
import calc.graph.plot.PolarFunction;
import app.graph.builder.FunctionBuilder;
import app.settings.NumberFormatter;
import app.settings.Settings;

import com.soltavik.common.utils.DeviceUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphWorkspaceActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * This view show list of all graphs
 *
 */
public class GraphListFragment extends Fragment {
    /**
     * GraphFragment uses the same key both in its arguments and as an intent extra.
     */
    public static final String DOCUMENT_KEY = "casio.graph.v2.ytivitcAhparG_MdZfxHlmsQgRzNMbPtGbALFRezo_Qj.KEY_DOCUMENT_FILE";

    public static final String DEFAULT_GRAPH_1 = "Graph1.xml";
    public static final String DEFAULT_GRAPH_2 = "Graph2.xml";
    public static final String DEFAULT_GRAPH_3 = "Graph3.xml";
    public static final String REGRESSION_FILE = "Regression.xml";
    public static final String SOLVE_FILE = "Solve.xml";
    /**
     * deleteAll removes exactly these five names.
     */
    public static final String[] DEFAULT_FILES = {DEFAULT_GRAPH_1, DEFAULT_GRAPH_2, DEFAULT_GRAPH_3, REGRESSION_FILE, SOLVE_FILE};
    private RecyclerView recyclerView;
    private GraphAdapter adapter;
    private Settings settings;

    public GraphListFragment() {
        // Required empty public constructor
    }

    public VerifyError error;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GraphListFragment.
     */
    public static GraphListFragment newInstance(String file) {
        GraphListFragment fragment = new GraphListFragment();
        Bundle args = new Bundle();
        args.putString(DOCUMENT_KEY, file);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each name is resolved first, so a same-named file that exists relative to the working
     * directory is deleted instead of the one in the graph folder. The result of delete is
     * ignored.
     */
    public static void deleteAll(Context context) {
        for (String file : DEFAULT_FILES) {
            File f = resolveFile(context, file);
            if (f.exists()) {
                f.delete();
            }
        }
    }

    /**
     * Example: if "Graph1.xml" does not exist as given, this returns filesDir/graph/Graph1.xml.
     * The returned file may not exist.
     */
    public static File resolveFile(Context context, String file) {
        File file1 = new File(file);
        if (file1.exists()) return file1;
        return new File(context.getFilesDir(), "graph/" + file);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.pgkt_woxlltvtqwelsapzyzpovjacarq_bxmtpci_pwfmnpzkb_fi, container, false);
    }

    /**
     * A parser configuration error returns with no adapter. An IOException on an existing file
     * also returns, but a missing file falls through with an empty list, so a new document starts
     * empty. A SAX error continues with whatever items were read before it.
     */
    private void loadGraphs() {
        File file = resolveFile(getContext(), getArguments().getString(DOCUMENT_KEY));
        GraphReader reader = new GraphReader();
        ArrayList<GraphItem> items = new ArrayList<>();
        try {
            reader.readGraph(items, file);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            if (file.exists()) return;
        } catch (SAXException e) {
            e.printStackTrace();
        }
        // When ClassChecker.isClassUnavailable returns true for the package name, trimAll removes
        // every item after the first; with five items, indices 1 to 4 go. Otherwise, or with one
        // item or none, the list passes through unchanged. onPause later saves whatever list the
        // adapter holds.
        ListTrimmer<GraphItem> listTrimmer = new ListTrimmer<>(getPackageName2(), items);
        adapter = new GraphAdapter(listTrimmer.trimAll());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // These settings supply the graph options for the style of each new item.
        settings = new NumberFormatter(getContext());
        view.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGraph();
            }
        });
        // Loading must come after the RecyclerView is set up, because loadGraphs sets its adapter.
        loadGraphs();
    }

    @Override
    public void onPause() {
        saveGraphs();
        super.onPause();
    }

    private void saveGraphs() {
        // A null adapter means loading stopped early. Returning here keeps the file from being
        // overwritten.
        if (adapter == null) return;
        File file = resolveFile(getContext(), getArguments().getString(DOCUMENT_KEY));
        GraphWriter writer = new GraphWriter();
        // The items are read through the RecyclerView, which holds the same adapter that
        // loadGraphs set.
        List<GraphItem> items = ((GraphAdapter) recyclerView.getAdapter()).getItems();
        try {
            writer.writeGraph(items, file);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Could not save graphs", Toast.LENGTH_LONG).show();
        }
    }

    /**
     *
     * @return the application's package name
     */
    private String getPackageName2() {
        return getContext().getPackageName();
    }

    private void addGraph() {
        if (adapter == null) return;  // Not initialized
        // check free version
        if (adapter.getItems().size() >= 2) {
            if (showUpgradePrompt()) return;
        }
        // alert dialog
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        // The label order matches switch cases 0 to 4. Passing -1 means no choice is preselected.
        dialog.setSingleChoiceItems(new String[]{"Cartesian f(x)", "Polar r(t)", "Parametric x(t);y(t)", "Implicit f(x,y)", "Point (x;y)"}, -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        // The dialog closes before the add. The adapter is checked again because
                        // this callback runs later than addGraph.
                        dialogInterface.cancel();
                        if (adapter == null) return;

                        switch (position) {
                            case 0:
                                FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_CartesianFunction", new Bundle());
                                adapter.add(new CartesianFunction(
                                        FunctionBuilder.createStyle(settings.getGraphOptions(), adapter.getItems())));
                                break;
                            case 1:
                                FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_PolarFunction", new Bundle());
                                adapter.add(new PolarFunction(
                                        FunctionBuilder.createStyle(settings.getGraphOptions(), adapter.getItems())));
                                break;
                            case 2:
                                FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_ParametricFunction", new Bundle());
                                adapter.add(new ParametricFunction(
                                        FunctionBuilder.createStyle(settings.getGraphOptions(), adapter.getItems())));
                                break;
                            case 3:
                                FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_ImplicitFunction", new Bundle());
                                adapter.add(new ImplicitFunction(
                                        FunctionBuilder.createStyle(settings.getGraphOptions(), adapter.getItems())));
                                break;
                            case 4:
                                FirebaseAnalytics.getInstance(getContext()).logEvent("graph_add_new_GraphPoint", new Bundle());
                                adapter.add(new GraphPoint(
                                        FunctionBuilder.createStyle(settings.getGraphOptions(), adapter.getItems())));
                                break;
                            default:
                                break;
                        }
                    }
                });

        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.create().show();
    }

    /**
     * Returns true to block the add. The host is cast to GraphWorkspaceActivity, so this fragment
     * must sit in that activity whenever the check runs.
     */
    private boolean showUpgradePrompt() {
        if (DeviceUtils.isPurchased(getContext())) {
            return false;
        } else {
            GraphWorkspaceActivity workspace = (GraphWorkspaceActivity) getActivity();
            if (workspace != null) {
                workspace.showUpgradePrompt();
            }
            return true;
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
