// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served and is an ad
// service that is not rebuilt: every ad request answers "no ad" (onAdFailedToLoad, no fill).
package com.google.android.gms.ads;

/** Receives the events of an ad. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
