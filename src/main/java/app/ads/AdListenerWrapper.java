/*
 * Adapts the Google Mobile Ads AdListener callbacks and the rewarded-video callbacks onto a
 * smaller set of overridable hooks: onAdLoaded, onAdFailed, onAdClosed and onRewarded. SDK
 * callbacks that subclasses cannot change are final. Each of them either just logs, when
 * AppLogger.DEBUG is on, or also forwards to one of those hooks. A subclass can register one
 * instance with either kind of ad and override only the hooks it needs, since every hook does
 * nothing by default.
 */
package app.ads;

import com.soltavik.common.utils.AppLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.FileReader;

public abstract class AdListenerWrapper extends AdListener implements AdLifecycleListener, RewardedVideoAdListener {
    private static final String TAG = "AdListenerWrapper";
    private VerifyError verifyError;

    protected FileReader createReader() {
        return null;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        onAdFailed();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (AppLogger.DEBUG) {
            AppLogger.debug(TAG, "AdListenerWrapper.onRewarded");
        }
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int i) {
        if (AppLogger.DEBUG) {
            AppLogger.debug(TAG, "AdListenerWrapper.onRewardedVideoAdFailedToLoad");
        }
        // A failed rewarded-video load is reported through onAdClosed, not onAdFailed, so a
        // subclass sees it the same way as a closed ad.
        onAdClosed();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        if (AppLogger.DEBUG) {
            AppLogger.debug(TAG, "AdListenerWrapper.onRewardedVideoAdOpened");
        }
    }

    @Override
    public final void onRewardedVideoStarted() {
        if (AppLogger.DEBUG) {
            AppLogger.debug(TAG, "AdListenerWrapper.onRewardedVideoStarted");
        }
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        if (AppLogger.DEBUG) {
            AppLogger.debug(TAG, "AdListenerWrapper.onRewardedVideoAdClosed");
        }
        // Closing a rewarded video is reported through onAdFailed.
        onAdFailed();
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        if (AppLogger.DEBUG) {
            AppLogger.debug(TAG, "AdListenerWrapper.onRewardedVideoAdLeftApplication");
        }
    }

    @Override
    public final void onRewardedVideoCompleted() {
        if (AppLogger.DEBUG) {
            AppLogger.debug(TAG, "AdListenerWrapper.onRewardedVideoCompleted");
        }
        onRewarded(null);
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        if (AppLogger.DEBUG) {
            AppLogger.debug(TAG, "AdListenerWrapper.onRewardedVideoAdLoaded");
        }
        onAdLoaded();
    }
}
