package com.tool.calculator.casio.fx991.es.plus;

import android.support.multidex.MultiDexApplication;

import app.settings.NumberFormatter;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import com.soltavik.common.utils.AppLogger;

import io.fabric.sdk.android.Fabric;

import org.matheclipse.core.interfaces.IExpr;

public class ViewSettings extends MultiDexApplication {
    public static IExpr logger = null;
    public static String packageName;
    public static boolean decompiled = false;
    /** Keys ask their first command (not the one of the current shift/alpha mode) whether they are shown. */
    public static boolean useFirstCommand = false;

    private void initImageCache() {
        NumberFormatter.init(this, false);
    }

    /**
     * Use Crashlytics
     */
    private void initCrashReporting() {
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .build();
        Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build());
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
