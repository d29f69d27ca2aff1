package com.tool.calculator.casio.fx991.es.plus;

import android.support.multidex.MultiDexApplication;

import app.settings.NumberFormatter;

import com.crashlytics.android.c.l;

import com.soltavik.common.utils.AppLogger;

import io.a.a.a.c_2;

import org.e.c.l.y;

public class ViewSettings extends MultiDexApplication {
    public static y logger = null;
    public static String packageName;
    public static boolean decompiled = false;

    private void initImageCache() {
        NumberFormatter.init(this, false);
    }

    /**
     * Use Crashlytics
     */
    private void initCrashReporting() {
        l crashlyticsCore = new l.a_2()
                .a();
        c_2.a(this, new com.crashlytics.android.a_2.a_3().a(crashlyticsCore).a());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        packageName = getPackageName(); //package name
        DecompileChecker decompileChecker = new DecompileChecker();
        // Runs once per process, before crash reporting starts. The result is kept in a static
        // field.
        decompiled = decompileChecker.isTampered(getPackageName()); //check obfuscation - decompiled app

        initCrashReporting();
        initImageCache();

        //log the crash, then pass it to the previous handler
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Wraps the handler that was installed before, so existing crash handling still runs after
        // logging.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Logging runs only once logger has been assigned, and its failures are swallowed
                // so they never stop the previous handler.
                if (logger != null) {
                    try {
                        AppLogger.logCrash(e, logger); //log if exception occur
                    } catch (Throwable ignored) {
                    }
                }
                // There may be no earlier handler, in which case nothing more runs.
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(t, e);
                }
            }
        });
    }
}
