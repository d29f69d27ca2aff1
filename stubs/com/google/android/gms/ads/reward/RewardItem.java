// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served and is an ad
// service that is not rebuilt: every ad request answers "no ad" (onAdFailedToLoad, no fill).
package com.google.android.gms.ads.reward;

/** What a watched rewarded video gives. */
public interface RewardItem {
    String getType();

    int getAmount();
}
