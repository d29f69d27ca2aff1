/*
 * Accepts AdMob and Publisher ad request builders through two setters whose bodies are empty, so
 * each builder passed in is left unchanged. The remaining methods return null.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import java.io.BufferedInputStream;
import java.io.InterruptedIOException;

public class AdsListenerSet {
    protected InterruptedIOException interruptedError;

    private Long buildLong() {
        return null;
    }

    public BufferedInputStream createStream() {
        return null;
    }

    public void setAdListener(AdRequest.Builder listener) {
    }

    public void setPublisherListener(com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder listener) {
    }

    protected TypeNotPresentException buildTypeError() {
        return null;
    }
}
