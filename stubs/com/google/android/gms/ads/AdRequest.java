// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served and is an ad
// service that is not rebuilt: every ad request answers "no ad" (onAdFailedToLoad, no fill).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad request. Here it is never filled. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Tells the listener, on the main thread, that no ad came. */
    static void answerNoAd(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
