/*
 * Holds the key names shared by the default store, the offline config and the remote-backed
 * settings, so each reads the same parameter for a given setting. The string values are the
 * parameter names looked up in remote config: changing one changes which parameter is read, while
 * code using the constant needs no edit.
 */
package app.ads.remote;

public class AdsConfigKeys {
    public static final String IS_APP_SUSPENDED = "casio_is_app_suspended";
    public static final String NEW_PACKAGE = "casio_new_package";
    public static final String SALE_OFF = "casio_sale_off";

    /**
     * ADS_NETWORK holds a network name as a string, and the default store and the offline config
     * give it different values.
     */
    public static final String ADS_NETWORK = "casio_ads_network";
    public static final String IS_SHOW_BANNER = "casio_is_show_banner";

    public static final String SHOW_ADS_ON_EXIT = "casio_show_ads_on_exit";
    public static final String SHOW_ADS_ON_START = "casio_show_ads_on_start";
    public static final String SHOW_ADS_ON_SPLASH_SCREEN = "casio_show_ads_on_splash_screen";

    /**
     * Unit-ID keys for two ad networks. The native and reward keys of both groups have no entry in
     * DefaultConfigStore, so its getString returns null for them.
     */
    public static final String FB_UNIT_ID_BANNER = "casio_fb_unit_id_banner";
    public static final String FB_UNIT_ID_BIG_BANNER = "casio_fb_unit_id_big_banner";
    public static final String FB_UNIT_ID_FULL_SCREEN = "casio_fb_unit_id_full_screen";
    public static final String FB_UNIT_ID_NATIVE = "casio_fb_unit_id_native";
    public static final String FB_UNIT_ID_REWARD = "casio_fb_unit_id_reward";

    public static final String ADMOB_UNIT_ID_BANNER = "casio_admob_unit_id_banner";
    public static final String ADMOB_UNIT_ID_BIG_BANNER = "casio_admob_unit_id_big_banner";
    public static final String ADMOB_UNIT_ID_NATIVE = "casio_admob_unit_id_native";
    public static final String ADMOB_UNIT_ID_FULLSCREEN = "casio_admob_unit_id_fullscreen";
    public static final String ADMOB_UNIT_ID_REWARD = "casio_admob_unit_id_reward";

    public static final String ENABLE_GRAPH = "casio_enable_graph";
    public static final String SHOW_BANNER_TOP_DISPLAY = "casio_show_banner_top_display";

    /**
     * In DefaultConfigStore, OPAQUE_KEY_1 gets a boolean default and OPAQUE_KEY_2 a string
     * default, while OPAQUE_KEY_3, SALE_OFF and PHOTO_MATH_INF_SCAN get none.
     */
    public static final String OPAQUE_KEY_1 = "zzzaabbaawwsawssadsab";
    public static final String OPAQUE_KEY_2 = "zzzaabbaawwsawssadsa";
    public static final String OPAQUE_KEY_3 = "zzzaabbaawwsawssadsas";
    public static final String PHOTO_MATH_INF_SCAN = "casio_photo_math_inf_scan";



    

    private InstantiationError createInstantiationError() {
        return null;
    }

    protected Exception createException() {
        return null;
    }

    private ArithmeticException createArithmeticError() {
        return null;
    }

    
    protected UnknownError createUnknownError() {
        return null;
    }

}
