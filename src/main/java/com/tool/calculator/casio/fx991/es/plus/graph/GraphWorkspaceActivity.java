package com.tool.calculator.casio.fx991.es.plus.graph;

import android.content.Intent;
import android.os.Bundle;

import app.graph.GraphListFragment;

import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * The list of the functions of a graph document, opened from the graph to edit them. It hands the
 * document back to the graph, which reads it again.
 */
public class GraphWorkspaceActivity extends BaseActivity {
    private String document;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        setupToolbar();
        document = getIntent().getStringExtra(GraphListFragment.DOCUMENT_KEY);
        if (document == null) {
            document = GraphListFragment.DEFAULT_GRAPH_1;
        }
        setResult(RESULT_OK, new Intent().putExtra(GraphListFragment.DOCUMENT_KEY, document));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, GraphListFragment.newInstance(document))
                    .commit();
        }
    }

    /** Tells that more functions need the premium version and offers the upgrade. */
    public void showUpgradePrompt() {
        showUpgradeDialog();
    }
}
