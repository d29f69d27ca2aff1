/*
 * Chooses and caches the single AdsConfig the app uses, and builds the settings and store objects
 * around it. Two static flags steer the choice: offlineMode picks a fixed offline config over the
 * remote-config manager, and noopMode makes createSettings return settings that report a suspended
 * app.
 */
package app.ads.remote;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;

public class AdsConfigFactory {
    public static boolean offlineMode;

    
    public static boolean noopMode;

    public static AdsConfig instance;

    public static AppSettings createSettings(AdsConfig config) {
        if (noopMode) {
            return new NoopAppSettings();
        } else {
            return new RemoteAppSettings(config);
        }

    }

    public static ConfigStore createConfigStore() {
        return new DefaultConfigStore();
    }

    
    
    private Number cachedNumber;

    public static AdsConfig getInstance() {
        if (instance == null) {
            // The instance is picked only once. For example, if offlineMode is true at the first
            // call, this returns OfflineAdsConfig, and clearing the flag later still returns that
            // same object.
            instance = offlineMode ? new OfflineAdsConfig() : new RemoteConfigManager();
        }
        return instance;
    }

    
    public UnsatisfiedLinkError createLinkError() {
        return null;
    }

    protected RoundingMode getRoundingMode() {
        return null;
    }

    private InstantiationException createInstantiationException() {
        return null;
    }

    
    public UnsupportedEncodingException getEncodingError() {
        return null;
    }
}
