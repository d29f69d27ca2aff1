package com.soltavik.common.utils;

import android.content.Context;

public class RateUtils {

    /** Rating happens on the app's store page. */
    public static void rateApp(Context context, String packageName) {
        StoreUtils.openPlayStore(context, packageName);
    }
}
