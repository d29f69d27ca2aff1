/*
 * Keeps an in-memory map of default settings that serves as a fallback before remote config is
 * ready and as the defaults handed to it. getDefaults must run first, because until then the map
 * is empty and every lookup returns null or false.
 */
package app.ads.remote;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.Map;

class DefaultConfigStore implements ConfigStore {

    
    private PrintStream printStream;
    private HashMap<String, Object> values = new HashMap<>();
    
    private OutputStream outputStream;
    
    private Long timestamp;

    @Override
    public String getString(String key) {
        if (values.containsKey(key)) {
            // The cast throws ClassCastException for boolean-valued keys; for example,
            // getString(IS_APP_SUSPENDED) finds Boolean false.
            return (String) values.get(key);
        }
        return null;
    }

    @Override
    public Map<String, Object> getDefaults() {
        // Each call replaces the map with a fresh one, refills it and returns that live map, so a
        // map handed out earlier is not touched by later calls.
        values = new HashMap<>();
        values.put(AdsConfigKeys.IS_APP_SUSPENDED, false);
        values.put(AdsConfigKeys.NEW_PACKAGE, "");
        values.put(AdsConfigKeys.SHOW_ADS_ON_EXIT, true);
        values.put(AdsConfigKeys.SHOW_ADS_ON_START, false);
        values.put(AdsConfigKeys.SHOW_ADS_ON_SPLASH_SCREEN, false);
        values.put(AdsConfigKeys.IS_SHOW_BANNER, true);
        values.put(AdsConfigKeys.ADS_NETWORK, "adx");

        values.put(AdsConfigKeys.SHOW_BANNER_TOP_DISPLAY, false);

        values.put(AdsConfigKeys.ADMOB_UNIT_ID_BANNER, "");
        values.put(AdsConfigKeys.ADMOB_UNIT_ID_BIG_BANNER, "");
        values.put(AdsConfigKeys.ADMOB_UNIT_ID_FULLSCREEN, "");
        values.put(AdsConfigKeys.FB_UNIT_ID_BANNER, "");
        values.put(AdsConfigKeys.FB_UNIT_ID_BIG_BANNER, "");

        values.put(AdsConfigKeys.FB_UNIT_ID_FULL_SCREEN, "");
        values.put(AdsConfigKeys.ENABLE_GRAPH, true);
        values.put(AdsConfigKeys.OPAQUE_KEY_1, false);
        values.put(AdsConfigKeys.OPAQUE_KEY_2, "");

        return values;
    }

    public System getSystemInfo() {
        return null;
    }

    @Override
    public boolean getBoolean(String key) {
        if (values.containsKey(key)) {
            // Values pass through text, so Boolean true or the string "true" in any letter case
            // gives true. A string such as the ADS_NETWORK value gives false, and so does a
            // missing key.
            return Boolean.valueOf(String.valueOf(values.get(key)));
        }
        return false;
    }

    
    protected MappedByteBuffer createMappedBuffer() {
        return null;
    }

    
    protected FloatBuffer createFloatBuffer() {
        return null;
    }
}
