/*
 * Reports whether the device has a connected network, with null checks along the way. Stub members
 * return null.
 */
package app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private ClassNotFoundException lastError;

    protected IllegalMonitorStateException stateError;

    protected CloneNotSupportedException getCloneError() {

        return null;
    }

    /**
     * The system service can come back null, and getActiveNetworkInfo returns null when there is
     * no default network. Either case yields false, so true means the active network reports it is
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }
}
