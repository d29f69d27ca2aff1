package app.scan.quota;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Counts the photo-math scans left. A watched reward video grants a new quota: 5 scans for a free
 * user, 15 for a premium user. A new install starts with the free quota.
 */
public class ScanQuota {
    private static final String KEY_REMAINING = "photo_math_remaining_scans";
    private final SharedPreferences preferences;

    public ScanQuota(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int computeQuota(boolean premium) {
        return premium ? 15 : 5;
    }

    public int getRemaining() {
        return preferences.getInt(KEY_REMAINING, computeQuota(false));
    }

    public boolean isOutOfScans() {
        return getRemaining() <= 0;
    }

    public void saveQuota(int remaining) {
        preferences.edit().putInt(KEY_REMAINING, remaining).apply();
    }

    /** One scan used. */
    public void consume() {
        saveQuota(Math.max(0, getRemaining() - 1));
    }
}
