package app.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract advertisement declarations with handy methods
 */
public interface AdsManager<Banner extends View> extends RewardAdsHandler {

    void addNativeAds2(ViewGroup adViewContainer);

    /**
     * check the full screen ads loaded
     *
     * @return if returns true, we can display the ads immediately.
     */
    boolean isFullscreenAdLoaded();

    /**
     * Load (interstitial) and full screen ad.
     *
     * @param listener is a call back when events occurred
     * @return return true if load full ads enabled
     */
    boolean createFullscreenAds2(AdListenerWrapper listener);

    /**
     * show loaded ads.
     *
     * @param listener            is a call back when events occurred
     * @param ignoreIntervalCheck show the ad even when the activity is finishing or paused
     * @return return true if the ad will appear.
     */
    boolean showFullscreenAds(AdListenerWrapper listener, boolean ignoreIntervalCheck);

    /**
     * check the view is ad view or not
     *
     * @param o object to check
     * @return true if the view is ad view
     */
    boolean isAdView(Object o);

    /**
     * request ad for banner view
     *
     * @param o the banner view
     */
    void requestBannerAd(Banner o);

    /**
     * pre load the fullscreen ad if is enabled
     *
     * @return true if fullscreen ad is enabled
     */
    boolean preloadFullscreenAds();

    /**
     * Populate banner ad to the view and config view to be shown
     *
     * @param adViewContainer banner view container
     * @return true if banner ads enabled
     */
    boolean addBannerAds2(ViewGroup adViewContainer);

    /**
     * Requests ads for every ad view found inside the container
     *
     * @param adViewContainer ViewGroup contain banner ads
     * @return true if the ads enabled, otherwise return false
     */
    boolean loadAds2(ViewGroup adViewContainer);

    /**
     * Call this method on App or Activity onResume() method
     */
    void onResume();

    /**
     * Call this method on App or Activity onPause() method
     */
    void onPause();

    /**
     * Call this methdo on App or Activity onDestroy() method
     */
    void onDestroy();

    /**
     * call this method on Application or Activity onCreate
     */
    void onCreate();

    Banner createFormulaView();

    Banner createLargeBannerView();


}
