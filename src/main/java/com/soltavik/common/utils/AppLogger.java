package com.soltavik.common.utils;

import android.util.Log;

/**
 * The app's log: callers test the flags before building a message, then log through android.util.Log.
 */
public class AppLogger {
    private static final String TAG = "AppLogger";
    /** Debug output is off in a release build. */
    public static boolean DEBUG = false;
    public static boolean VERBOSE = false;
    public static boolean debug = false;
    public static boolean enabled = false;

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message, Throwable e) {
        Log.d(tag, message, e);
    }

    public static void debug(Object tag, Object message) {
        Log.d(String.valueOf(tag), String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    /** Logs an error together with what was being worked on when it happened. */
    public static void logError(Throwable e, Object context) {
        Log.e(TAG, "error, context = " + context, e);
    }

    /** Logs an uncaught exception together with the last recorded state. */
    public static void logCrash(Throwable e, Object state) {
        Log.e(TAG, "crash, state = " + state, e);
    }
}
