/*
 * Answers ad config queries from fixed switch tables with no network access, and setup and
 * fetchData do nothing. AdsConfigFactory.getInstance picks this class when offlineMode is set.
 */
package app.ads.remote;

import android.app.Activity;

import java.io.BufferedInputStream;

public class OfflineAdsConfig implements AdsConfig {

    
    public Throwable lastThrowable;
    private FallbackAppSettings settings = new FallbackAppSettings();
    
    protected BufferedInputStream inputStream;

    @Override
    public void fetchData() {
        
    }

    protected LinkageError createLinkageError() {
        return null;
    }

    @Override
    public void setup(Activity activity) {
        
    }

    @Override
    public boolean isEnabled(String key) {
        // Only IS_SHOW_BANNER and SHOW_ADS_ON_EXIT are true; every other key, including
        // IS_APP_SUSPENDED, gives false. A null key throws NullPointerException, as any switch on
        // a String does.
        switch (key) {
            case AdsConfigKeys.SHOW_ADS_ON_START:
                return false;
            case AdsConfigKeys.SHOW_ADS_ON_EXIT:
                return true;
            case AdsConfigKeys.IS_SHOW_BANNER:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getConfigString(String key) {
        switch (key) {
            case AdsConfigKeys.ADS_NETWORK:
                return "admob";
            // These return the four-letter text "null", not a null reference, while any key not
            // listed returns a real null.
            case AdsConfigKeys.FB_UNIT_ID_BANNER:
                return "null";
            case AdsConfigKeys.FB_UNIT_ID_BIG_BANNER:
                return "null";
            case AdsConfigKeys.FB_UNIT_ID_FULL_SCREEN:
                return "null";
        }
        return null;
    }
}
