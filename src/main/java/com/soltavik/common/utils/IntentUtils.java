/*
 * Starts other apps from any context: a web address in a browser, a check that a package is
 * installed, and a store page through StoreUtils.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

public class IntentUtils {

    /** Opens the address in a browser; flags are added to the intent. */
    public static void openUrl(Context context, String url, int flags) {
        try {
            // The new-task flag is always added, since the context may not be an activity; any
            // failure to start becomes a short toast instead of an exception.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(flags | Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            ToastUtils.show(context, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openAppInStore(Context context, String packageName) {
        StoreUtils.openPlayStore(context, packageName);
    }
}
