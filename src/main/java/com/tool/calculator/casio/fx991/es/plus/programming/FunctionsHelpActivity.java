package com.tool.calculator.casio.fx991.es.plus.programming;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.document.help.HelpFragment;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

public class FunctionsHelpActivity extends BaseActivity implements MaterialSearchView.OnQueryTextListener {
    private MaterialSearchView searchView;

    @Override
    public boolean c(String s) {
        HelpFragment helpFragment = (HelpFragment) getSupportFragmentManager().findFragmentByTag(HelpFragment.class.getName());
        return helpFragment != null && helpFragment.c(s);
    }

    @Override
    public boolean d(String s) {
        HelpFragment helpFragment = (HelpFragment) getSupportFragmentManager().findFragmentByTag(HelpFragment.class.getName());
        return helpFragment != null && helpFragment.d(s);
    }

    @Override
    public void onBackPressed() {
        if (searchView.c()) {
            searchView.e();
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

        final String tag = HelpFragment.class.getName();
        getSupportFragmentManager().a().b(
                R.id.content,
                HelpFragment.newInstance(new String[]{"help/functions_md/", "help/functions_md/functions/"}), tag)
                .c();

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.idfinawibtghissqdyuepbzfqfwfttfkyjkbiptjkornwoxtkeokf, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }
}
