/*
 * Resolves ad unit IDs for AdMob and Facebook placements from remote configuration, with a fixed
 * fallback for each. Every getter fetches the current AdsConfig from AdsConfigFactory on each call
 * and looks up its own key. It returns the value only when the value is non-null and non-empty.
 * Otherwise, or when there is no config instance, it returns its constant default.
 * AdsManagerFactory matches the network name constants against the configured ad network.
 */
package app.ads;

import app.ads.remote.AdsConfig;
import app.ads.remote.AdsConfigFactory;

import java.io.FileDescriptor;
import java.io.ObjectInputStream;
import java.nio.ShortBuffer;

public class AdUnitIds {

    public static final String ADX_NETWORK = "adx";
    public static final String ADMOB_NETWORK = "admob";
    public static final String FB_NETWORK = "fbads";
    private Integer cachedId;
    public FileDescriptor fileDescriptor;
    protected ShortBuffer shortBuffer;

    /**
     * Example: if casio_admob_unit_id_banner holds a non-empty value, that value is returned. If
     * the key is missing or empty, or there is no AdsConfig instance, the result is
     * "YOUR_ADMOB_BANNER_UNIT_ID".
     */
    public static String getBannerUnitId() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null) {
            String configString = adsConfig.getConfigString("casio_admob_unit_id_banner");
            // An empty string counts as unset, so clearing a key in remote config restores the
            // default rather than yielding an empty ID.
            if (configString != null && !configString.isEmpty()) {
                return configString;
            }
        }
        return "YOUR_ADMOB_BANNER_UNIT_ID";
    }

    /**
     * Falls back to the same default string as getBannerUnitId, not to a separate big-banner
     * default.
     */
    public static String getBigBannerUnitId() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null) {
            String configString = adsConfig.getConfigString("casio_admob_unit_id_big_banner");
            if (configString != null && !configString.isEmpty()) {
                return configString;
            }
        }
        return "YOUR_ADMOB_BANNER_UNIT_ID";
    }

    /**
     * Also falls back to the banner default string.
     */
    public static String getNativeUnitId() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null) {
            String configString = adsConfig.getConfigString("casio_admob_unit_id_native");
            if (configString != null && !configString.isEmpty()) {
                return configString;
            }
        }
        return "YOUR_ADMOB_BANNER_UNIT_ID";
    }

    public static String getFullscreenUnitId() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null) {
            String configString = adsConfig.getConfigString("casio_admob_unit_id_fullscreen");
            if (configString != null && !configString.isEmpty()) {
                return configString;
            }
        }
        return "YOUR_ADMOB_FULLSCREEN_UNIT_ID";
    }

    public static String getRewardUnitId() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null) {
            String configString = adsConfig.getConfigString("casio_admob_unit_id_reward");
            if (configString != null && !configString.isEmpty()) {
                return configString;
            }
        }
        return "YOUR_ADMOB_REWARD_UNIT_ID";
    }

    /**
     * The Facebook getters fall back to the four-character text "null", not a null reference.
     * Callers must compare with that text, not with null, to tell that no ID was configured.
     */
    public static String getFbFullscreenUnitId() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null) {
            String configString = adsConfig.getConfigString("casio_fb_unit_id_full_screen");
            if (configString != null && !configString.isEmpty()) {
                return configString;
            }
        }
        return "null";
    }

    public static String getFbBannerUnitId() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null) {
            String configString = adsConfig.getConfigString("casio_fb_unit_id_banner");
            if (configString != null && !configString.isEmpty()) {
                return configString;
            }
        }
        return "null";
    }

    public static String getFbBigBannerUnitId() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null) {
            String configString = adsConfig.getConfigString("casio_fb_unit_id_big_banner");
            if (configString != null && !configString.isEmpty()) {
                return configString;
            }
        }
        return "null";
    }

    /**
     * Delegates to getFbBigBannerUnitId, so the default Facebook banner is read from the
     * big-banner config key.
     */
    public static String getDefaultFbBannerUnitId() {
        return getFbBigBannerUnitId();
    }

    public static String getFbRewardUnitId() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null) {
            String configString = adsConfig.getConfigString("casio_fb_unit_id_reward");
            if (configString != null && !configString.isEmpty()) {
                return configString;
            }
        }
        return "null";
    }

    /**
     * A single shared static array; a write to any element is seen by every reader.
     */
    public static final String[] testDeviceHashes = {
            "264BF369EDA6E285D44F753047848C13",
            "7EB6303393F46DBD09DEB5F901E4E38F",
            "A3E09933A050FFF66167B4CA280A8B21",
            "1F747981898A3D27898498DE55FA9F83",
            "A66EECCC21EA0331EDCD852C6CC2756A"
    };



    protected ObjectInputStream buildInputStream() {
        return null;
    }

    public StackOverflowError buildStackError() {
        return null;
    }

    protected InstantiationException buildInstantiationError() {
        return null;
    }
}
