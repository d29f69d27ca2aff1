/*
 * Hosts the tabbed settings pages and reports result code 31201 back to the caller when a change
 * needs a reaction. The screen-orientation preference is read in onCreate and compared again in
 * finish. Language and several display keys set the code as soon as they change. Codes returned by
 * activities started from here are passed on unless cancelled.
 */
package com.tool.calculator.casio.fx991.es.plus.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import app.settings.SettingsPagerAdapter;

import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

public class SettingsActivity extends BaseActivity {
    /**
     * Orientation preference at creation; null when it was never set, and finish then reports no
     * change.
     */
    public String savedOrientation;

    @Override
    public void finish() {
        String newOrientation = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this)
                .getString(getString(R.string.pref_key_screen_orientation), null);
        // Both values must exist and differ; otherwise any result set earlier is kept as it is.
        if (savedOrientation != null && newOrientation != null && !newOrientation.contentEquals(savedOrientation)) {
            setResult(31201);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a child activity's code on as this activity's own result, so a change made on a
        // nested screen still reaches the caller; a cancelled child leaves the current result
        // alone.
        if (resultCode != RESULT_CANCELED) {
            setResult(resultCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar();
        savedOrientation = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this)
                .getString(getString(R.string.pref_key_screen_orientation), null);
        ViewPager viewPager = findViewById(R.id.view_pager);
        PagerAdapter pagerAdapter = SettingsPagerAdapter.create(this);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // Optional starting tab index from the launching intent; without the extra the pager stays
        // on its first page.
        if (getIntent().hasExtra("extra_page")) {
            viewPager.setCurrentItem(getIntent().getIntExtra("extra_page", 0));
        }
        tryShowBanner();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // clearing all settings (reset) reports no key on Android 11 and later
        if (key == null) {
            return;
        }
        // A language change also stores the code in the intent and rebuilds the activity, then
        // returns without calling the BaseActivity handler; the display keys below only set the
        // code and fall through to that handler.
        if (key.equals(getString(R.string.key_pref_language))) {
            setResult(31201);
            getIntent().putExtra(Intent.EXTRA_RETURN_RESULT, 31201);
            recreateActivity();
            return;
        } else if (key.equals(getString(R.string.pref_key_keyboard_style))
                || key.equals(getString(R.string.pref_theme_editor_theme))
                || key.equals(getString(R.string.pref_key_show_navigation_bar))
                || key.equals(getString(R.string.pref_key_show_navigation_bar))
                || key.equals(getString(R.string.key_show_status_bar))) {
            setResult(31201);
        }
        super.onSharedPreferenceChanged(sharedPreferences, key);
    }
}
