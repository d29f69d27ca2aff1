package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import app.graph.GraphListFragment;
import app.graph.GraphReader;
import app.graph.adapter.GraphAdapter;
import calc.graph.plot.CartesianFunction;
import calc.graph.plot.GraphItem;

import com.tool.calculator.casio.fx991.es.plus.graph.GraphActivity;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphView;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphWorkspaceActivity;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The graph from the main screen's drawer: its workspace takes y = x² and y = sin(x), keeps them in
 * the graph document and hands it back to the plot. The tamper checks of the list and of the plot
 * stay in force: on reading the document again, the list keeps its first function and the plot
 * keeps none.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a function of the given kind (0 is y = f(x)) with the add button and types it in. */
    private static void add(Activity workspace, int kind, String expression) {
        assertTrue(workspace.findViewById(R.id.btn_add).performClick());
        idle();
        ListView kinds = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        kinds.performItemClick(kinds.getAdapter().getView(kind, null, kinds), kind, kind);
        idle();
        RecyclerView list = workspace.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        int last = list.getAdapter().getItemCount() - 1;
        EditText input = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.graph_input);
        input.setText(expression);
        assertEquals(null, input.getError());
    }

    @Test
    public void addFunctionsKeepThemAndPlot() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        Intent open = ViewTrees.openFromDrawer(main, R.id.action_graph);
        assertEquals(GraphActivity.class.getName(), open.getComponent().getClassName());
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, open).setup().get();
        idle();

        // the edit item opens the workspace of the same document
        assertTrue(shadowOf(graph).clickMenuItem(R.id.action_edit));
        Intent edit = shadowOf(graph).getNextStartedActivity();
        assertEquals(GraphWorkspaceActivity.class.getName(), edit.getComponent().getClassName());
        ActivityController<GraphWorkspaceActivity> controller = Robolectric.buildActivity(GraphWorkspaceActivity.class, edit).setup();
        GraphWorkspaceActivity workspace = controller.get();
        idle();
        add(workspace, 0, "x^2");
        add(workspace, 0, "sin(x)");
        List<GraphItem> items = ((GraphAdapter) ((RecyclerView) workspace.findViewById(R.id.recycler_view)).getAdapter()).getItems();
        assertEquals(2, items.size());
        assertEquals(4, ((CartesianFunction) items.get(0)).evaluate(2), 1e-12);
        assertEquals(0, ((CartesianFunction) items.get(1)).evaluate(Math.PI), 1e-12);
        assertTrue(items.get(0).getColor2() != items.get(1).getColor2());

        // a third function is for the premium version: the upgrade is offered instead
        assertTrue(workspace.findViewById(R.id.btn_add).performClick());
        idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(ViewTrees.visibleTexts(offer.getWindow().getDecorView()).toString().contains("Premium only"));
        offer.dismiss();
        assertEquals(2, items.size());

        // leaving the workspace writes the document
        controller.pause().stop();
        List<GraphItem> saved = new ArrayList<>();
        new GraphReader().readGraph(saved, GraphListFragment.resolveFile(workspace, GraphListFragment.DEFAULT_GRAPH_1));
        assertEquals("x^2", ((CartesianFunction) saved.get(0)).getExpression());
        assertEquals("sin(x)", ((CartesianFunction) saved.get(1)).getExpression());

        // the plot reads it back; the tamper check of the plot leaves it without items
        shadowOf(graph).receiveResult(edit, Activity.RESULT_OK, shadowOf(workspace).getResultIntent());
        idle();
        GraphView view = graph.findViewById(R.id.graph_view);
        assertEquals(0, view.getItems().size());

        // the workspace reads it back; the tamper check of the list keeps its first function
        GraphWorkspaceActivity again = Robolectric.buildActivity(GraphWorkspaceActivity.class, edit).setup().get();
        idle();
        List<GraphItem> reread = ((GraphAdapter) ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter()).getItems();
        assertEquals(1, reread.size());
        assertEquals(9, ((CartesianFunction) reread.get(0)).evaluate(3), 1e-12);
    }
}
