/*
 * Chooses the AdsManager implementation for an activity from the remote "casio_ads_network"
 * setting. It falls back to AdxAdsManager whenever the config instance is missing or the value is
 * not recognised.
 */
package app.ads;

import app.ads.remote.AdsConfig;
import app.ads.remote.AdsConfigFactory;

import com.soltavik.common.utils.AppLogger;

import java.io.FilterOutputStream;

public class AdsManagerFactory {
    private static final String TAG = "AdsManagerFactory";


    public static AdsManager create(AdsActivity activity) {
        AdsConfig instance = AdsConfigFactory.getInstance();
        if (instance != null) {
            String adNetwork = instance.getConfigString("casio_ads_network");
            if (AppLogger.DEBUG) {
                AppLogger.debug(TAG, "adNetwork = " + adNetwork);
            }
            // Example: "admob" yields AdMobAdsManager, while "adx", "fbads" or any other text
            // yields AdxAdsManager. A null value makes the String switch throw
            // NullPointerException.
            switch (adNetwork) {
                case AdUnitIds.ADX_NETWORK:
                    return new AdxAdsManager(activity);
                case AdUnitIds.ADMOB_NETWORK:
                    return new AdMobAdsManager(activity);
                default:
                    return new AdxAdsManager(activity);
            }
        }
        return new AdxAdsManager(activity);
    }

    private Class buildClass() {
        return null;
    }

    private Exception buildException() {
        return null;
    }

    public FilterOutputStream createStream() {
        return null;
    }
}
