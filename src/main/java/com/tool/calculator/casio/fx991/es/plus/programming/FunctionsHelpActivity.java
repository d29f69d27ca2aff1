/*
 * Shows the function help documents in a DocumentListFragment and routes the toolbar search box
 * into it. onCreate places the fragment in the content container, tagged with its class name. Both
 * query callbacks find it again by that tag and forward the text. The back key closes an open
 * search before leaving. searchView is assigned in onCreate and then used by onCreateOptionsMenu
 * and onBackPressed, so both need onCreate to have run first.
 */
package com.tool.calculator.casio.fx991.es.plus.programming;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.docs.DocumentListFragment;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

public class FunctionsHelpActivity extends BaseActivity implements MaterialSearchView.OnQueryTextListener {
    private MaterialSearchView searchView;

    @Override
    public boolean onQueryTextSubmit(String s) {
        // The fragment is looked up on every query rather than kept in a field, so the one added
        // by the latest onCreate is found; with no fragment the query counts as not handled.
        DocumentListFragment helpFragment = (DocumentListFragment) getSupportFragmentManager().findFragmentByTag(DocumentListFragment.class.getName());
        return helpFragment != null && helpFragment.onQueryTextSubmit(s);
    }

    @Override
    public boolean onQueryTextChange(String s) {
        DocumentListFragment helpFragment = (DocumentListFragment) getSupportFragmentManager().findFragmentByTag(DocumentListFragment.class.getName());
        return helpFragment != null && helpFragment.onQueryTextChange(s);
    }

    @Override
    public void onBackPressed() {
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hnnrmekvpb_sxt_lqscsai_epxneq_dsmoq_rxbcslyggbqplrkey);
        setupToolbar();
        setTitle(R.string.title_action_show_document);

        // This tag must match the lookups in the two query callbacks; the fragment is given both
        // help document folders.
        final String tag = DocumentListFragment.class.getName();
        getSupportFragmentManager().beginTransaction().replace(
                R.id.content,
                DocumentListFragment.newInstance(new String[]{"help/functions_md/", "help/functions_md/functions/"}), tag)
                .commit();

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.idfinawibtghissqdyuepbzfqfwfttfkyjkbiptjkornwoxtkeokf, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Ties the toolbar search action to the search view so tapping it opens the search box.
        searchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }
}
