/*
 * Contract for an ad settings source: set it up with an activity, fetch, then read flags and
 * strings by key.
 */
package app.ads.remote;

import android.app.Activity;

public interface AdsConfig {
    void fetchData();

    void setup(Activity activity);

    boolean isEnabled(String key);

    String getConfigString(String key);
}
