package com.soltavik.common.activities;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.soltavik.common.purchase.ProActivity;

import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * Base of the app's screens: ads (adsManager, from AdsActivity, through ProActivity), the toolbar and the upgrade state.
 */
public abstract class CommonActivity extends ProActivity {

    /** Makes the layout's toolbar the action bar, with the up arrow when showHome is true. */
    protected void setupToolbar(boolean showHome) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(showHome);
            }
        }
    }

    /** Shows the up arrow in the action bar. */
    protected void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Called when the premium state is known or changes: the menu is built again. */
    public void onUpgradeStateChanged(boolean premium) {
        supportInvalidateOptionsMenu();
    }

    /** Opens the screen that sells the premium version. */
    protected void goPremium() {
        openUpgradeScreen();
    }
}
