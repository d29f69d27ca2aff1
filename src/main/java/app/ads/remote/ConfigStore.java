/*
 * Package-private local key-value source of default settings, read as strings or booleans.
 */
package app.ads.remote;

import java.util.Map;

interface ConfigStore {
    String getString(String key);

    Map<String, Object> getDefaults();

    boolean getBoolean(String key);
}
