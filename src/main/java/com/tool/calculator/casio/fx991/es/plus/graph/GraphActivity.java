package com.tool.calculator.casio.fx991.es.plus.graph;

import android.os.Bundle;

import app.graph.GraphFragment;
import app.graph.GraphListFragment;

import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * The graph screen, opened from the main menu, the display and the premium list: the plot of the
 * graph document named by the {@link GraphListFragment#DOCUMENT_KEY} extra (a file name of the
 * graph folder or a path), "Graph1.xml" when none is given.
 */
public class GraphActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        setupToolbar();
        if (savedInstanceState == null) {
            String document = getIntent().getStringExtra(GraphListFragment.DOCUMENT_KEY);
            if (document == null) {
                document = GraphListFragment.DEFAULT_GRAPH_1;
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, GraphFragment.newInstance(document))
                    .commit();
        }
    }
}
