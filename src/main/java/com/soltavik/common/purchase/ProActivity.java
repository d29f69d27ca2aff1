package com.soltavik.common.purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import app.ads.AdsActivity;

import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * A screen that can offer the premium version when a locked entry is chosen.
 */
public abstract class ProActivity extends AdsActivity {
    /** The manifest's activity that sells the premium version. */
    protected static final String PREMIUM_ACTIVITY = ".premium.PremiumActivity";

    /** Tells that the entry needs the premium version and offers to open the upgrade screen. */
    public void showUpgradeDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.premium_only)
                .setPositiveButton(R.string.nav_upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent().setClassName(ProActivity.this,
                                getPackageName() + PREMIUM_ACTIVITY));
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }
}
