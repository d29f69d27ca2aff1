package app.ads;

/**
 * Events of an ad shown while the user waits (the splash ad): closed, failed, or too late.
 */
public abstract class AdsCallback extends AdListenerWrapper {

    /** The ad did not come in time. */
    public abstract void onAdTimeout();
}
