package com.soltavik.common.utils;

import android.util.Log;

/** Debug messages given as a format and its arguments. */
public class DebugLog {

    public static void log(String format, Object... args) {
        Log.d("DebugLog", String.format(format, args));
    }
}
