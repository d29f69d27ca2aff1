package com.soltavik.common.utils;

import android.content.Context;
import android.content.Intent;

public class ShareUtils {

    /** Shares the link to the app's store page. */
    public static void shareApp(Context context, String packageName) {
        shareText(context, StoreUtils.storeUrl(packageName));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
