/*
 * Binds to the store's in-app billing service and uses the bound connection to check support, list
 * the owned items and start a purchase. startSetup creates the ServiceConnection and binds; the
 * service field is set only in its onServiceConnected callback, so queryInventory and
 * launchPurchaseFlow need setup to have connected first. Results reach callers as an IabResult or
 * a thrown BillingException carrying either a service response code or one of the negative local
 * codes. dispose unbinds and clears the shared service and connection fields.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

/**
 * Talks to the store's in-app billing service: binds to it, reads the owned items, starts a
 * purchase and names its response codes.
 */
public class KeyAction {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    /**
     * The negative codes are produced here for local failures (remote call, bad JSON, intent
     * send), and they fall outside RESPONSE_TEXTS, so getResponseDesc gives them "Unknown".
     */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * The index is the service's response code, so these texts cover the codes 0 to 8 in order.
     */
    private static final String[] RESPONSE_TEXTS = {"OK", "User canceled", "Service unavailable",
            "Billing unavailable", "Item unavailable", "Developer error", "Error",
            "Item already owned", "Item not owned"};

    private final Context context;
    private IInAppBillingService service;
    private ServiceConnection connection;

    public interface OnSetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result);
    }

    public KeyAction(Context context) {
        // Only the application context is kept, so binding and unbinding use one context and the
        // object does not hold on to the Activity that may have been passed.
        this.context = context.getApplicationContext();
    }

    static String getResponseDesc(int code) {
        // Example: code 1 gives "1:User canceled", while -1001 or 9 fail the range check and give
        // "-1001:Unknown" or "9:Unknown".
        if (code >= 0 && code < RESPONSE_TEXTS.length) {
            return code + ":" + RESPONSE_TEXTS[code];
        }
        return code + ":Unknown";
    }

    /** Binds to the billing service and tells the listener whether in-app items can be bought. */
    public void startSetup(final OnSetupFinishedListener listener) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // This runs later, once the system connects, so the listener is called
                // asynchronously on success and only after service is set.
                service = IInAppBillingService.Stub.asInterface(binder);
                int response;
                try {
                    response = service.isBillingSupported(3, context.getPackageName(), ITEM_TYPE_INAPP);
                } catch (RemoteException e) {
                    // A failed remote call is reported to the listener as a result with the local
                    // code, not thrown.
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                listener.onSetupFinished(new IabResult(response, null));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // After a disconnect, queryInventory and launchPurchaseFlow have no service to
                // call until a new connection arrives.
                service = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        // When binding is refused, connection is cleared so dispose will not unbind it, and the
        // listener is told at once, inside startSetup.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /** Asks the bound service which in-app items the user owns. */
    public Inventory queryInventory() throws BillingException {
        Inventory inventory = new Inventory();
        try {
            Bundle owned = service.getPurchases(3, context.getPackageName(), ITEM_TYPE_INAPP, null);
            int response = owned.getInt("RESPONSE_CODE");
            // A non-OK code from the service is thrown with that same code, so the caller can name
            // it with getResponseDesc.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new BillingException(response, "Error refreshing inventory (querying owned items).");
            }
            // Each string is one purchase in JSON; a single unparsable entry aborts the whole
            // query with the bad-response code.
            for (String purchaseData : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                inventory.addPurchase(new Purchase(purchaseData));
            }
        } catch (RemoteException e) {
            throw new BillingException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new BillingException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
        return inventory;
    }

    /** Asks the service to buy the item and opens its buy screen; a refusal goes to the listener. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnPurchaseFinishedListener listener) {
        try {
            Bundle buyIntent = service.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
            int response = buyIntent.getInt("RESPONSE_CODE");
            // A refusal goes to the listener with the service's code; on success the listener is
            // not called here, since the purchase outcome comes back to the activity's
            // onActivityResult under requestCode.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                listener.onPurchaseFinished(new IabResult(response, "Unable to buy item"));
                return;
            }
            PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
            // An empty fill-in Intent and zero flags send the service's intent unchanged.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode,
                    new Intent(), 0, 0, 0);
        } catch (RemoteException e) {
            listener.onPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"));
        } catch (IntentSender.SendIntentException e) {
            listener.onPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."));
        }
    }

    /** Unbinds from the billing service. */
    public void dispose() {
        // connection is null when setup never ran or binding failed, so only a real binding is
        // unbound, and a second dispose does nothing.
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }
}
