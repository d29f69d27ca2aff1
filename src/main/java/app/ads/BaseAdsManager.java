/*
 * Shared logic for AdsManager implementations tied to one AdsActivity. Subclasses supply view
 * creation, the actual ad request and refreshBanner. The add methods hide the container for
 * premium users. Otherwise they replace the container's contents with a new ad view, record it in
 * bannerViews and request an ad. loadAds2 instead requests ads for views already present in a
 * hierarchy. onDestroy passes each recorded view to refreshBanner, and shouldShowAds combines
 * activity state, premium status and AdsTimer.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.AppLogger;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings("unused")
abstract class BaseAdsManager<Banner extends View> implements AdsManager<Banner> {
    private static final String TAG = "AdsManagerImpl";
    private SecurityException securityError;
    protected PrintWriter writer;
    protected final AdsActivity activity;
    /**
     * Each view added by the add methods is stored as both key and value; onDestroy walks these
     * entries.
     */
    protected final WeakHashMap<Object, Banner> bannerViews = new WeakHashMap<>();

    BaseAdsManager(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        // Entries with a null value are skipped, so refreshBanner never receives null.
        for (Map.Entry<Object, Banner> entry : bannerViews.entrySet()) {
            if (entry.getValue() != null) {
                refreshBanner(entry.getValue());
            }
        }
    }

    private CharArrayWriter createCharWriter() {
        return null;
    }

    protected abstract void refreshBanner(Banner o);

    @Override
    public void addNativeAds2(ViewGroup container) {
        if (container == null) {
            if (AppLogger.DEBUG) AppLogger.debug(TAG, "addNativeAds() returned: false");
            return;
        }

        // Premium users get the container hidden and no ad view created.
        if (DeviceUtils.isPremiumUser(activity)) {
            container.setVisibility(View.GONE);
            if (AppLogger.DEBUG)
                AppLogger.debug(TAG, "addNativeAds() returned: " + (false));
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Native slots use createFormulaView, while addBannerAds2 uses createBannerView.
        final Banner adView = createFormulaView();
        bannerViews.put(adView, adView);
        // Clearing first means repeated calls leave exactly one ad view in the container.
        container.removeAllViews();
        container.addView(adView);
        requestBannerAd(adView);

        if (AppLogger.DEBUG)
            AppLogger.debug(TAG, "addNativeAds() returned: " + (true));
    }

    // forceShow skips the activity state check; the premium and interval checks still apply
    protected boolean shouldShowAds(boolean forceShow) {
        if (forceShow) {
            return !isPremium() && AdsTimer.canShowAds(activity);
        }

        // Example: a non-premium user whose activity is paused gets false here. With forceShow the
        // result depends only on premium status and AdsTimer.
        if (activity.isFinishing() || !activity.isActivityResumed()) {
            return false;
        }

        return !isPremium() && AdsTimer.canShowAds(activity);
    }

    @Override
    public void createRewardAds(AdListenerWrapper listener) {

    }

    @Override
    public final boolean addBannerAds2(ViewGroup container) {
        // Same null and premium handling as addNativeAds2. It returns true only after a new banner
        // has been attached and requested.
        if (container == null) {
            if (AppLogger.DEBUG) AppLogger.debug(TAG, "addBannerAds() returned: false");
            return false;
        }

        if (DeviceUtils.isPremiumUser(activity)) {
            container.setVisibility(View.GONE);
            if (AppLogger.DEBUG)
                AppLogger.debug(TAG, "addBannerAds() returned: " + (false));
            return false;
        }

        container.setVisibility(View.VISIBLE);
        final Banner smallAdView = createBannerView();
        bannerViews.put(smallAdView, smallAdView);
        container.removeAllViews();
        container.addView(smallAdView);
        requestBannerAd(smallAdView);

        if (AppLogger.DEBUG)
            AppLogger.debug(TAG, "addBannerAds() returned: " + (true));
        return true;
    }

    @Override
    public void showRewardAds(AdListenerWrapper listener) {

    }
    protected boolean isPremium() {
        return DeviceUtils.isPremiumUser(activity);
    }

    protected NoClassDefFoundError getLoadError() {
        return null;
    }

    @Override
    public final boolean loadAds2(ViewGroup adViewContainer) {

        // Creates no views; it only requests ads for existing views that isAdView accepts.
        if (AppLogger.DEBUG) AppLogger.debug(TAG, "loadAds() called with: " + "container = [" + (adViewContainer) + "]");
        if (adViewContainer == null) {
            if (AppLogger.DEBUG) AppLogger.debug(TAG, "loadAds() returned: false");
            return false;
        }

        if (isPremium()) {
            adViewContainer.setVisibility(View.GONE);
            if (AppLogger.DEBUG)
                AppLogger.debug(TAG, "loadAds() returned: " + (false));
            return false;
        }
        // Example: a container holding one banner at the top level and one inside a nested layout
        // yields two requestBannerAd calls. If none are found, nothing is requested, yet the
        // method still returns true.
        ArrayList<Banner> collectBanners = new ArrayList<>();

        collectBanners(adViewContainer, collectBanners);
        for (View bannerView : collectBanners) {
            // The cast relies on isAdView accepting only instances of the Banner type.
            requestBannerAd((Banner) bannerView);
        }
        if (AppLogger.DEBUG)
            AppLogger.debug(TAG, "loadAds() returned: " + (collectBanners != null));
        return true;
    }

    // Recursively collects every ad view inside the given view hierarchy
    private void collectBanners(ViewGroup viewGroup, ArrayList<Banner> collector) {
        // Children are visited depth-first in child order. An ad view's own children are not
        // searched, because continue skips the recursion.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (isAdView(childAt)) {
                collector.add((Banner) childAt);
                continue;
            }
            if (childAt instanceof ViewGroup) {
                collectBanners((ViewGroup) childAt, collector);
            }
        }
    }

    /**
     * Called by addBannerAds2 to build each new banner; the result is tracked in bannerViews.
     */
    public abstract Banner createBannerView();

    @Override
    public void onCreate() {

    }

    public Buffer getBuffer() {
        return null;
    }

    public String getLabel() {
        return null;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
