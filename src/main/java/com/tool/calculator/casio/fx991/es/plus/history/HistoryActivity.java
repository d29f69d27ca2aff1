/*
 * Hosts the history list screen and hands a chosen entry back to whoever started it. When the list
 * reports an edit, the entry goes into the result intent under "KEY_DATA" and the screen closes.
 * The caller then reads it back with getResultFromIntent.
 */
package com.tool.calculator.casio.fx991.es.plus.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import app.history.HistoryFragment;
import app.history2.HistoryAdapter;
import app.history2.HistoryEntry;

import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

public class HistoryActivity extends BaseActivity implements HistoryAdapter.EntryListener {

    /**
     * Gives null rather than throwing. That covers a null intent (the NullPointerException is
     * caught), a missing extra, and an extra of another type (the failed cast is caught).
     */
    public static HistoryEntry getResultFromIntent(Intent data) {
        HistoryEntry entry = null;
        try {
            entry = (HistoryEntry) data.getSerializableExtra("KEY_DATA");
        } catch (Exception e) {
        }

        return entry;
    }


    @Override
    public void onEdit(HistoryEntry data) {
        Intent intent = new Intent();
        // The key must match the one read in getResultFromIntent, or the caller always gets null.
        intent.putExtra("KEY_DATA", data);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDefaultBackground();
        setContentView(R.layout.activity_history);
        setupToolbar();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment already registered under this tag is reused, for example after the activity
        // is recreated. Otherwise a new one is made. Replacing with the same tag keeps the next
        // lookup working.
        HistoryFragment fragment = (HistoryFragment)
                fragmentManager.findFragmentByTag("HistoryFragment");
        if (fragment == null) {
            fragment = HistoryFragment.createComparableStub();

        }
        fragmentManager.beginTransaction().replace(R.id.content, fragment, "HistoryFragment").commit();
        tryShowBanner();
    }

    @Override
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.history);
    }

}
