package app.ads;

import android.view.ViewGroup;

import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.AppLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.nio.Buffer;

@SuppressWarnings("unused")
public class AdxAdsManager extends BaseAdsManager<PublisherAdView> {
    private static final String TAG2 = "AdxAdsManager";
    public Process process;
    protected NoSuchFieldException fieldError;
    public StringBuffer buffer;
    private InterstitialAd fullscreenAd;
    private RewardedVideoAd rewardAd;

    public AdxAdsManager(AdsActivity activity) {
        super(activity);
    }

    private void configureAdRequest(PublisherAdRequest.Builder requestBuilder) {
    }

    private boolean showAdIfAllowed(InterstitialAd ad, boolean ignoreIntervalCheck) {
        if (!ad.isLoaded()) {
            return false;
        }

        if (shouldShowAds(ignoreIntervalCheck)) {
            AdsTimer.markShown();
            ad.show();
            return true;
        }

        if (AppLogger.DEBUG)
            AppLogger.warn(TAG2, "show: Can't show ads in this time, the interval time isn't long enough since last time showing ads.");
        return false;
    }

    private AdRequest buildAdRequest() {
        AdsListenerSet helper = new AdsListenerSet();

        AdRequest.Builder builder = new AdRequest.Builder();
        helper.setAdListener(builder);
        return builder.build();
    }

    @SuppressWarnings("SameParameterValue")
    @Override
    protected void refreshBanner(PublisherAdView publisherAdView) {
        refreshAd(publisherAdView);
    }

    @Override
    public void addNativeAds2(ViewGroup container) {
        super.addNativeAds2(container);
    }

    public void requestAd(final PublisherAdView adView) {
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        configureAdRequest(adRequestBuilder);
        PublisherAdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean isFullscreenAdLoaded() {
        return !DeviceUtils.isPremiumUser(activity) && fullscreenAd != null && fullscreenAd.isLoaded();
    }

    @Override
    public boolean createFullscreenAds2(final AdListenerWrapper listener) {
        if (DeviceUtils.isPremiumUser(activity)) {
            if (AppLogger.DEBUG)
                AppLogger.debug(TAG2, "createFullscreenAds() returned: " + (false));
            return false;
        }
        fullscreenAd = new InterstitialAd(activity.getApplicationContext());
        fullscreenAd.setAdUnitId(AdUnitIds.getFullscreenUnitId());
        fullscreenAd.setAdListener(new AdListenerWrapper() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) listener.onAdLoaded();
                if (AppLogger.DEBUG) AppLogger.debug(TAG2, "AdxAdsManager.onLoaded");
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                if (listener != null) listener.onAdFailed();

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (listener != null) listener.onAdClosed();
            }
        });
        fullscreenAd.loadAd(buildAdRequest());
        if (AppLogger.DEBUG)
            AppLogger.debug(TAG2, "createFullscreenAds() returned: " + (true));
        return true;
    }

    @Override
    public boolean showFullscreenAds(final AdListenerWrapper listener, final boolean ignoreIntervalCheck) {
        if (fullscreenAd == null) {
            if (!preloadFullscreenAds()) {
                if (AppLogger.DEBUG) {
                    AppLogger.warn(TAG2, "showFullScreenAds: Ads isn't created, call createFullscreenAds first!");
                }
                return false;
            }
            if (isPremium()) {
                if (AppLogger.DEBUG) {
                    AppLogger.warn(TAG2, "showFullScreenAds: Premium version, can't show ads");
                }
                return false;
            }
        }
        if (showAdIfAllowed(fullscreenAd, ignoreIntervalCheck)) {
            fullscreenAd.setAdListener(listener);
            return true;
        }

        if (!fullscreenAd.isLoaded()) {
            fullscreenAd.setAdListener(new AdListenerWrapper() {
                @Override
                public void onAdLoaded() {
                    showAdIfAllowed(fullscreenAd, ignoreIntervalCheck);
                }

                @Override
                public void onAdFailed() {
                    if (listener != null) listener.onAdFailed();
                }
            });
        }
        if (AppLogger.DEBUG) AppLogger.debug(TAG2, "showFullScreenAds: Can't show ads in this time.");
        return false;
    }

    @Override
    public boolean isAdView(Object o) {
        return o instanceof PublisherAdView;
    }

    @Override
    public void requestBannerAd(PublisherAdView adView) {
        requestAd(adView);
    }

    @Override
    public void createRewardAds(final AdListenerWrapper listener) {
        super.createRewardAds(listener);
        if (AppLogger.DEBUG) AppLogger.debug(TAG2, "AdxAdsManager.createRewardAds");
        rewardAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardAd.setRewardedVideoAdListener(listener);
        PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder();
        configureAdRequest(requestBuilder);
        rewardAd.loadAd(AdUnitIds.getRewardUnitId(), requestBuilder.build());
    }

    protected void refreshAd(PublisherAdView adView) {
        adView.destroy();
    }

    @Override
    public boolean preloadFullscreenAds() {
        return createFullscreenAds2(null);
    }

    @Override
    public void showRewardAds(final AdListenerWrapper listener) {
        super.showRewardAds(listener);
        if (AppLogger.DEBUG) AppLogger.debug(TAG2, "AdxAdsManager.showRewardAds");
        if (rewardAd != null) {
            if (rewardAd.isLoaded()) {
                rewardAd.setRewardedVideoAdListener(listener);
                rewardAd.show();
            } else {
                rewardAd.setRewardedVideoAdListener(new AdListenerWrapper() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        showRewardAds(listener);
                    }
                });
            }
        } else {
            createRewardAds(new AdListenerWrapper() {
                @Override
                public void onAdLoaded() {
                    showRewardAds(listener);
                }
            });
        }
    }

    public PublisherAdView createSmallBannerAds() {
        if (AppLogger.DEBUG) AppLogger.debug(TAG2, "createSmallBannerAds() called");
        PublisherAdView smallAdView = new PublisherAdView(activity);
        smallAdView.setAdSizes(AdSize.BANNER);
        smallAdView.setAdUnitId(AdUnitIds.getBannerUnitId());
        return smallAdView;
    }

    public PublisherAdView createLargeBannerAds() {
        PublisherAdView adView = new PublisherAdView(activity);
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return adView;
    }

    public PublisherAdView createFormulaAds2() {
        if (AppLogger.DEBUG) AppLogger.debug(TAG2, "createFormulaAds() called");
        PublisherAdView adView = new PublisherAdView(activity);
        adView.setAdSizes(AdSize.FLUID);
        adView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return adView;
    }

    @Override
    public void onResume() {
        if (rewardAd != null) rewardAd.resume(activity);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (rewardAd != null) rewardAd.pause(activity);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (rewardAd != null) rewardAd.destroy(activity);
        super.onDestroy();
    }


    @Override
    public Buffer getBuffer() {
        return super.getBuffer();
    }

    @Override
    public String getLabel() {
        return super.getLabel();
    }

    @Override
    public PublisherAdView createBannerView() {
        return createSmallBannerAds();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public PublisherAdView createFormulaView() {
        return createFormulaAds2();
    }

    @Override
    public PublisherAdView createLargeBannerView() {
        return createLargeBannerAds();
    }
}
