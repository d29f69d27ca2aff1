// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served and is an ad
// service that is not rebuilt: every ad request answers "no ad" (onAdFailedToLoad, no fill).
package com.google.android.gms.ads;

import android.content.Context;

/** A full screen ad. It never loads, so isLoaded stays false and show shows nothing. */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerNoAd(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
