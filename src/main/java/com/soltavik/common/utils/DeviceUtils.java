package com.soltavik.common.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.soltavik.common.purchase.ProActivity;

/**
 * Purchase state and device facts. Everything a free user lacks asks isPremium.
 */
public class DeviceUtils {

    /**
     * Whether the user bought the premium version, as the billing service's owned purchases
     * last said (read by the app's screens when they start, see ProActivity).
     */
    public static boolean isPremium(Context context) {
        return ProActivity.isPremiumOwned();
    }

    public static boolean isPremiumUser(Context context) {
        return isPremium(context);
    }

    public static boolean isPurchased(Context context) {
        return isPremium(context);
    }

    public static boolean isPro(Context context) {
        return isPremium(context);
    }

    public static boolean isAdFree(Context context) {
        return isPremium(context);
    }

    public static boolean isFreeUser(Context context) {
        return !isPremium(context);
    }

    /** Premium users are left out of ads and prompts. */
    public static boolean isExcluded(Context context) {
        return isPremium(context);
    }

    public static boolean shouldSkipAds(Context context) {
        return isPremium(context);
    }

    /** Choosing a sound is a premium feature. */
    public static boolean canPlaySounds(Context context) {
        return isPremium(context);
    }

    /** Premium features (multi-line display, clear all) are supported for premium users. */
    public static boolean isSupported(Context context) {
        return isPremium(context);
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
