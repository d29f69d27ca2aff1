/*
 * Maps each AppSettings getter to one key lookup on the AdsConfig passed in, so its answers follow
 * whatever that config returns. With RemoteConfigManager before setup, that means
 * DefaultConfigStore values. With OfflineAdsConfig, for example, isAppSuspended goes to
 * isEnabled(IS_APP_SUSPENDED) and gets false.
 */
package app.ads.remote;

public class RemoteAppSettings implements AppSettings {

    
    private AdsConfig settings;

    /**
     * The config must be non-null, because every getter dereferences it.
     */
    public RemoteAppSettings(AdsConfig config) {
        settings = config;
    }

    private IllegalAccessError createError() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        return settings.isEnabled(AdsConfigKeys.IS_APP_SUSPENDED);
    }

    @Override
    public String getNewPackage() {
        return settings.getConfigString(AdsConfigKeys.NEW_PACKAGE);
    }

    @Override
    public String getAdmobBannerUnitId() {
        return settings.getConfigString(AdsConfigKeys.ADMOB_UNIT_ID_BANNER);
    }

    @Override
    public String getAdmobFullscreenUnitId() {
        return settings.getConfigString(AdsConfigKeys.ADMOB_UNIT_ID_FULLSCREEN);
    }

    @Override
    public String getFbBannerUnitId() {
        return settings.getConfigString(AdsConfigKeys.FB_UNIT_ID_BANNER);
    }

    @Override
    public String getFbFullscreenUnitId() {
        return settings.getConfigString(AdsConfigKeys.FB_UNIT_ID_FULL_SCREEN);
    }

    
    public ThreadLocal createThreadLocal() {
        return null;
    }
}
