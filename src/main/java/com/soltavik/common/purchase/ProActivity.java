package com.soltavik.common.purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import app.ads.AdsActivity;
import app.billing.BillingException;
import app.billing.IabResult;
import app.billing.KeyAction;
import app.billing.PurchaseReceiver;

import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * A screen that can offer the premium version when a locked entry is chosen, and buy it through
 * the store's billing service.
 */
public abstract class ProActivity extends AdsActivity {
    /** The manifest's activity that sells the premium version. */
    protected static final String PREMIUM_ACTIVITY = ".premium.PremiumActivity";
    /** The store's product that unlocks the premium version. */
    protected static final String SKU_PREMIUM = "premium";
    private static final int RC_PURCHASE = 10001;
    private KeyAction billing;
    /** Whether the owned purchases the store last reported hold the premium version. */
    private static boolean premiumOwned;
    /** The store's broadcast that the owned purchases changed: they are read again. */
    private final PurchaseReceiver purchasesUpdated = new PurchaseReceiver(new PurchaseReceiver.PurchaseListener() {
        @Override
        public void onPurchasesUpdated() {
            readOwnedPurchases();
        }
    });

    /** Called when the premium state is known or changes. */
    public abstract void onUpgradeStateChanged(boolean premium);

    /** The premium state as the store's owned purchases last gave it (unpaid until they are read). */
    public static boolean isPremiumOwned() {
        return premiumOwned;
    }

    /** Reads the owned purchases from the store; a change of the premium state is passed on. */
    private void readOwnedPurchases() {
        final KeyAction store = new KeyAction(this);
        store.startSetup(new KeyAction.OnSetupFinishedListener() {
            @Override
            public void onSetupFinished(IabResult result) {
                boolean owned = premiumOwned;
                try {
                    if (result.isSuccess()) {
                        owned = store.queryInventory().hasPurchase(SKU_PREMIUM);
                    }
                } catch (BillingException e) {
                    AppLogger.warn("ProActivity", e.getMessage());
                }
                store.dispose();
                if (owned != premiumOwned) {
                    premiumOwned = owned;
                    onUpgradeStateChanged(owned);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(purchasesUpdated, new IntentFilter(PurchaseReceiver.ACTION_PURCHASES_UPDATED));
        readOwnedPurchases();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(purchasesUpdated);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_PURCHASE) {
            readOwnedPurchases();
        }
    }

    /** Tells that the entry needs the premium version and offers to open the upgrade screen. */
    public void showUpgradeDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.premium_only)
                .setPositiveButton(R.string.nav_upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUpgradeScreen();
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    /** Opens the screen that sells the premium version. */
    public void openUpgradeScreen() {
        startActivity(new Intent().setClassName(this, getPackageName() + PREMIUM_ACTIVITY));
    }

    /** Buys the premium version; a refusal is shown, and the state is read again. */
    protected void startUpgrade() {
        if (billing != null) {
            billing.dispose();
        }
        billing = new KeyAction(this);
        final KeyAction.OnPurchaseFinishedListener finished = new KeyAction.OnPurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(IabResult result) {
                if (result.isFailure()) {
                    ToastUtils.showToast(ProActivity.this, result.getMessage(), Toast.LENGTH_LONG);
                }
                onUpgradeStateChanged(DeviceUtils.isPremium(ProActivity.this));
            }
        };
        billing.startSetup(new KeyAction.OnSetupFinishedListener() {
            @Override
            public void onSetupFinished(IabResult result) {
                if (result.isFailure()) {
                    finished.onPurchaseFinished(result);
                } else {
                    billing.launchPurchaseFlow(ProActivity.this, SKU_PREMIUM, RC_PURCHASE, finished);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (billing != null) {
            billing.dispose();
        }
        super.onDestroy();
    }
}
