/*
 * Wraps Firebase Remote Config for ad and app settings, with DefaultConfigStore as both fallback
 * and source of defaults. The first setup call stores the activity weakly, configures the client
 * and starts an asynchronous fetch. It then checks at once whether the app is marked suspended,
 * and if so offers a dialog that opens the store page of a replacement package. Reads go to the
 * remote client once setup has assigned it and to the local store before that. A successful fetch
 * activates the new values and notifies the activity if it is the calculator activity.
 */
package app.ads.remote;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.StoreUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class RemoteConfigManager implements AdsConfig {
    private static final String TAG = "RemoteConfigHelper";
    /**
     * Null until setup runs. isEnabled and getConfigString test it to pick their source, and
     * fetchData needs it set.
     */
    private FirebaseRemoteConfig remoteConfig;
    
    private ConfigStore config;
    private boolean initialized = false;
    
    private AppSettings settings;
    
    /**
     * Held weakly because this manager is kept in a static field of AdsConfigFactory, so a strong
     * reference would keep the activity alive. get() returns null once the activity has been
     * collected.
     */
    private WeakReference<Activity> activityRef;

    RemoteConfigManager() {
        config = AdsConfigFactory.createConfigStore();
        // Fills the fallback map now, so reads before setup return defaults instead of null or
        // false for every key.
        config.getDefaults(); 
        
    }

    private boolean showDialogNewApp(final String newPackage) {
        if (AppLogger.DEBUG) AppLogger.debug(TAG, "showDialogNewApp() called with: newPackage = [" + newPackage + "]");
        // Excluded devices get no dialog unless noopMode is set. For example, noopMode true makes
        // this condition false, so the dialog is built.
        if (DeviceUtils.isExcluded(activityRef.get()) && !AdsConfigFactory.noopMode) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        String message = remoteConfig.getString("new_app_message");
        // A missing or empty remote message falls back to built-in text.
        if (message == null || message.isEmpty()) {
            message =  "This app is old, do you want to update new app?";
        }

        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                StoreUtils.openPlayStore(activityRef.get(), newPackage);
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        // Returns false on every path, so the result does not tell whether a dialog was shown;
        // checkConfig ignores it anyway.
        return false;
    }

    private void checkConfig() {
        if (AppLogger.DEBUG) AppLogger.debug(TAG, "checkConfig() called");

        // Settings are rebuilt from this manager, so the checks below read through isEnabled and
        // getConfigString.
        settings = AdsConfigFactory.createSettings(this);
        if (settings.isAppSuspended()) {
            if (AppLogger.DEBUG) AppLogger.debug(TAG, "checkConfig: app suspended");
            String newPackage = settings.getNewPackage();
            // A null or empty package name skips the dialog even for a suspended app.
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
        // Cache lifetime in seconds: 3600 lets a stored fetch be reused for an hour, while 0 in
        // developer mode forces a network fetch. setup turns developer mode off, so 3600 applies
        // on that path.
        long cacheExpiration = 3600;

        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // The fetch completes asynchronously, and the listener runs later, after setup has already
        // called checkConfig.
        Task<Void> voidTask = remoteConfig.fetch(cacheExpiration);
        voidTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    if (AppLogger.DEBUG) AppLogger.debug(TAG, "onComplete: fetch successfully");
                    // Fetched values become visible to getBoolean and getString only after
                    // activation.
                    remoteConfig.activateFetched();

                    Activity mActivity = activityRef.get();
                    // A null reference from a collected activity fails instanceof, so no callback
                    // is made.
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
        // Only the first call takes effect, and activities passed later are ignored. initialized
        // is set last, so an exception in an earlier step leaves it false and the next call
        // retries.
        if (initialized) return;
        activityRef = new WeakReference<>(activity);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSetting = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSetting);
        // getDefaults rebuilds the local map and hands it over as remote defaults, covering keys
        // that have no fetched value yet.
        remoteConfig.setDefaults(config.getDefaults());

        
        fetchData();

        // Runs right after the fetch starts, so it reads defaults or values activated earlier, not
        // this fetch's result.
        checkConfig();

        initialized = true;
    }

    @Override
    public boolean isEnabled(String key) {
        // Before setup, reads fall back to DefaultConfigStore.
        if (remoteConfig == null) {
            if (AppLogger.DEBUG) AppLogger.error(TAG, "getBoolean: remote not init");
            return config.getBoolean(key);
        }
        return remoteConfig.getBoolean(key);
    }

    
    public StackTraceElement getTrace() {
        return null;
    }

    @Override
    public String getConfigString(String key) {
        // The fallback getString casts its value, so a boolean-valued key here throws
        // ClassCastException.
        if (remoteConfig == null) {
            if (AppLogger.DEBUG) AppLogger.error(TAG, "getBoolean: remote not init");
            
            return config.getString(key);
        }
        return remoteConfig.getString(key);
    }

    
    public OutputStream createOutputStream() {
        return null;
    }
}
