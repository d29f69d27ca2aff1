package app.ads.remote;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.c_2;

import com.soltavik.common.device.DeviceUtils;
import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.StoreUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class RemoteConfigManager implements AdsConfig {
    private static final String TAG = "RemoteConfigHelper";
    private com.google.firebase.remoteconfig.a_2 remoteConfig;
    
    private ConfigStore config;
    private boolean initialized = false;
    
    private AppSettings settings;
    
    private WeakReference<Activity> activityRef;

    RemoteConfigManager() {
        config = AdsConfigFactory.createConfigStore();
        config.getDefaults(); 
        
    }

    private boolean showDialogNewApp(final String newPackage) {
        if (AppLogger.DEBUG) AppLogger.debug(TAG, "showDialogNewApp() called with: newPackage = [" + newPackage + "]");
        if (DeviceUtils.isExcluded(activityRef.get()) && !AdsConfigFactory.noopMode) {
            return false;
        }
        c_2.a_2 builder = new c_2.a_2(activityRef.get());
        String message = remoteConfig.a("new_app_message");
        if (message == null || message.isEmpty()) {
            message =  "This app is old, do you want to update new app?";
        }

        builder.b(message);
        builder.a(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                StoreUtils.openPlayStore(activityRef.get(), newPackage);
            }
        });
        builder.b(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        c_2 dialog = builder.b();
        dialog.show();
        return false;
    }

    private void checkConfig() {
        if (AppLogger.DEBUG) AppLogger.debug(TAG, "checkConfig() called");

        settings = AdsConfigFactory.createSettings(this);
        if (settings.isAppSuspended()) {
            if (AppLogger.DEBUG) AppLogger.debug(TAG, "checkConfig: app suspended");
            String newPackage = settings.getNewPackage();
            if (newPackage != null && !newPackage.isEmpty()) {
                showDialogNewApp(newPackage);
            }
        }
    }

    private UnknownError createUnknownError() {
        return null;
    }

    
    private Comparable getComparable() {
        return null;
    }

    @Override
    public void fetchData() {
        if (AppLogger.DEBUG) AppLogger.debug(TAG, "fetchData() called");
        long cacheExpiration = 3600;

        if (remoteConfig.c().a().a()) {
            cacheExpiration = 0;
        }

        com.google.android.gms.c.k<Void> voidTask = remoteConfig.a(cacheExpiration);
        voidTask.a(new com.google.android.gms.c.e_2<Void>() {
            @Override
            public void a(com.google.android.gms.c.k<Void> task) {
                if (task.b()) {
                    if (AppLogger.DEBUG) AppLogger.debug(TAG, "onComplete: fetch successfully");
                    remoteConfig.b();

                    Activity mActivity = activityRef.get();
                    if (mActivity instanceof ScienceCalculatorActivity) {
                        ((ScienceCalculatorActivity) mActivity).onRemoteConfigFetched();
                    }
                } else {
                    if (AppLogger.DEBUG) AppLogger.error(TAG, "onComplete: failed");
                }
            }
        });
    }

    @Override
    public void setup(Activity activity) {
        if (initialized) return;
        activityRef = new WeakReference<>(activity);

        remoteConfig = com.google.firebase.remoteconfig.a_2.a();

        com.google.firebase.remoteconfig.g_2 configSetting = new com.google.firebase.remoteconfig.g_2.a_2()
                .a(false)
                .a();
        remoteConfig.a(configSetting);
        remoteConfig.a(config.getDefaults());

        
        fetchData();

        checkConfig();

        initialized = true;
    }

    @Override
    public boolean getBoolean(String key) {
        if (remoteConfig == null) {
            if (AppLogger.DEBUG) AppLogger.error(TAG, "getBoolean: remote not init");
            return config.getBoolean(key);
        }
        return remoteConfig.b(key);
    }

    
    public StackTraceElement getTrace() {
        return null;
    }

    @Override
    public String getConfigString(String key) {
        if (remoteConfig == null) {
            if (AppLogger.DEBUG) AppLogger.error(TAG, "getBoolean: remote not init");
            
            return config.getString(key);
        }
        return remoteConfig.a(key);
    }

    
    public OutputStream createOutputStream() {
        return null;
    }
}
