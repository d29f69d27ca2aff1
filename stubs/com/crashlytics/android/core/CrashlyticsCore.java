// Stand-in for Crashlytics (com.crashlytics.android), a crash reporting service that is not served
// or rebuilt here: crashes are left to the app's own handler and the log.
package com.crashlytics.android.core;

public class CrashlyticsCore {

    public static class Builder {
        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
