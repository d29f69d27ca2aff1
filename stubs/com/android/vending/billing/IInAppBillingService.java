// Stand-in for the store's in-app billing service (com.android.vending.billing.IInAppBillingService,
// bound by the app, not rebuilt here). No store stands behind it: it supports the in-app type but
// sells nothing and no one owns anything, so every purchase is refused and the user stays unpaid.
// A binder that carries another implementation of this interface (test code only) is used instead.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                        String developerPayload) throws RemoteException;

    /** The items of the type that the user owns: RESPONSE_CODE and INAPP_PURCHASE_DATA_LIST (JSON). */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The service the binder carries; without one, the stand-in store. */
        public static IInAppBillingService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            return new StandInStore();
        }

        /** The stand-in store: in-app items are supported, none is sold and none is owned. */
        public static class StandInStore extends Stub {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                return 0; // BILLING_RESPONSE_RESULT_OK
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                       String developerPayload) {
                Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", 4); // BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE
                return bundle;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type,
                                       String continuationToken) {
                Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", 0); // BILLING_RESPONSE_RESULT_OK
                bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
                return bundle;
            }
        }
    }
}
