/*
 * Rate-limits ads through one static timestamp. canShowAds is true only for non-premium users, and
 * only when at least INTERVAL_MS has passed since markShown recorded the last shown ad.
 */
package app.ads;

import android.content.Context;

import com.soltavik.common.utils.DeviceUtils;

import java.io.StringReader;
import java.math.BigInteger;

public class AdsTimer {
    /**
     * 240000 ms is four minutes between shown ads.
     */
    private static final long INTERVAL_MS = 240000L;
    private static final int RETRY_INTERVAL_MS = 1000 * 60; //1min
    private static long lastShownTime;
    public Throwable error;

    public static void init() {
    }

    public static boolean canShowAds(Context context) {
        return !DeviceUtils.isPremiumUser(context) && System.currentTimeMillis() - lastShownTime >= INTERVAL_MS;
    }

    static void markShown() {
        lastShownTime = System.currentTimeMillis();
    }

    public static void resetTimer() {
        // Backdates the timestamp by exactly one interval so the next canShowAds check passes at
        // once; for example, now = 1000000 stores 760000.
        lastShownTime = System.currentTimeMillis() - INTERVAL_MS;
    }

    public BigInteger buildBigInteger() {
        return null;
    }

    public NegativeArraySizeException buildSizeError() {
        return null;
    }

    public Long buildLong() {
        return null;
    }

    public StringReader buildReader() {
        return null;
    }
}
