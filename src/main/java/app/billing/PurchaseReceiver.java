/*
 * Broadcast receiver that passes every broadcast it receives to the PurchaseListener given at
 * construction. onReceive ignores the intent's action and extras, so the intent filter it is
 * registered with decides which broadcasts trigger onPurchasesUpdated. ACTION_PURCHASES_UPDATED
 * holds the billing action string available for that filter.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;

public class PurchaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    private final PurchaseListener listener;
    private ByteArrayInputStream stream;

    public PurchaseReceiver(PurchaseListener listener) {
        this.listener = listener;
    }

    private CharArrayWriter createWriter() {
        return null;
    }

    public CharArrayReader createReader() {
        return null;
    }

    protected Math buildMath() {
        return null;
    }

    public Exception buildException() {
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener turns each broadcast into a no-op.
        if (listener != null) {
            listener.onPurchasesUpdated();
        }
    }

    public interface PurchaseListener{
        void onPurchasesUpdated();
    }
}
