/*
 * Callbacks for when an ad finishes loading, fails to load, or is closed.
 */
package app.ads;

public interface AdLifecycleListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdClosed();

}
