package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.DeviceUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.BufferedReader;
import java.math.BigInteger;
import java.nio.Buffer;

public class AdMobAdsManager extends BaseAdsManager {
    private static final String TAG = "AdMobAdsManager";
    public BufferedReader reader;
    public VirtualMachineError lastError;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardAd;

    AdMobAdsManager(AdsActivity activity) {
        super(activity);
    }

    private void configureRequest(AdRequest.Builder builder) {
    }

    private boolean showIfReady(InterstitialAd interstitialAd, boolean force) {
        if (interstitialAd.isLoaded()) {
            if (shouldShowAds(force)) {
                AdsTimer.markShown();
                interstitialAd.show();
                return true;
            } else if (AppLogger.DEBUG) {
                AppLogger.error(TAG, "show: Can't show ads in this time, the interval time isn't long enough since last time showing ads.");
            }
        }
        return false;
    }

    @Override
    protected void refreshBanner(View bannerView) {
        AdView adView = (AdView) bannerView;
        destroyBanner(adView);
    }

    @Override
    public void addNativeAds2(ViewGroup nativeAdViewWrapper) {
        super.addNativeAds2(nativeAdViewWrapper);
    }

    protected void destroyBanner(AdView bannerView) {
        bannerView.destroy();
    }

    private AdRequest buildAdRequest() {
        AdsListenerSet listenerSet = new AdsListenerSet();
        AdRequest.Builder builder = new AdRequest.Builder();
        listenerSet.setAdListener(builder);
        return builder.build();
    }

    private BigInteger buildBigInteger() {
        return null;
    }

    public void loadAdRequest(AdView bannerView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);
    }

    @Override
    public boolean isFullscreenAdLoaded() {
        return !DeviceUtils.isPremiumUser(activity) && (interstitialAd != null && interstitialAd.isLoaded());
    }

    @Override
    public boolean preloadFullscreenAds() {
        //create and cache ads
        return createFullscreenAds2(null);
    }

    @Override
    public boolean createFullscreenAds2(AdListenerWrapper customListener) {
        if (DeviceUtils.isPremiumUser(activity)) {
            if (AppLogger.DEBUG)
                AppLogger.debug(TAG, "createFullscreenAds() returned: false");
            return false;
        }
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(AdUnitIds.getFullscreenUnitId());
        interstitialAd.setAdListener(new AdListenerWrapper() {
            @Override
            public void onAdLoaded() {
                if (AppLogger.DEBUG) {
                    AppLogger.debug(TAG, "AdmobAdsManager.onLoaded");
                }
                if (customListener != null) {
                    customListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed() {
                if (AppLogger.DEBUG) {
                    AppLogger.debug(TAG, "onClosed() called");
                }
                if (customListener != null) {
                    customListener.onAdFailed();
                }
            }

            @Override
            public void onAdClosed() {
                if (AppLogger.DEBUG) {
                    AppLogger.debug(TAG, "onError() called");
                }
                if (customListener != null) {
                    customListener.onAdClosed();
                }
            }
        });
        interstitialAd.loadAd(buildAdRequest());
        if (AppLogger.DEBUG)
            AppLogger.debug(TAG, "createFullscreenAds() returned: true");
        return true;
    }

    @Override
    public boolean showFullscreenAds(AdListenerWrapper customAdListener, final boolean force) {
        if (AppLogger.DEBUG)
            AppLogger.debug(TAG, "showFullScreenAds() called");
        if (interstitialAd == null) {
            if (!preloadFullscreenAds()) {
                if (AppLogger.DEBUG)
                    AppLogger.error(TAG, "showFullScreenAds: Ads isn't created, call createFullscreenAds first!");
                return false;
            } else if (isPremium()) {
                if (AppLogger.DEBUG) AppLogger.error(TAG, "showFullScreenAds: Premium version, can't show ads");
                return false;
            }
        }
        if (showIfReady(interstitialAd, force)) {
            interstitialAd.setAdListener(customAdListener);
            return true;
        } else {
            if (!interstitialAd.isLoaded()) {
                // show as soon as the pending ad finishes loading
                interstitialAd.setAdListener(new AdListenerWrapper() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        showIfReady(interstitialAd, force);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        if (customAdListener != null) customAdListener.onAdFailed();
                    }
                });
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean isAdView(Object bannerView) {
        return bannerView instanceof AdView;
    }

    @Override
    public void requestBannerAd(View adView) {
        loadAdRequest((AdView) adView);
    }

    @Override
    public void createRewardAds(AdListenerWrapper listener) {
        super.createRewardAds(listener);
        if (AppLogger.DEBUG) AppLogger.debug(TAG, "AdxAdsManager.createRewardAds");
        rewardAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardAd.setRewardedVideoAdListener(listener);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        configureRequest(adRequestBuilder);
        rewardAd.loadAd(AdUnitIds.getRewardUnitId(), adRequestBuilder.build());
    }

    @Override
    public void showRewardAds(final AdListenerWrapper listener) {
        super.showRewardAds(listener);
        if (AppLogger.DEBUG) AppLogger.debug(TAG, "AdxAdsManager.showRewardAds");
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
                    super.onAdLoaded();
                    showRewardAds(listener);
                }
            });
        }
    }

    @Override
    public void onResume() {
        if (rewardAd != null) {
            rewardAd.resume(activity);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (rewardAd != null) {
            rewardAd.pause(activity);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (rewardAd != null) {
            rewardAd.destroy(activity);
        }
        super.onDestroy();
    }

    public AdView createCharWriter() {
        if (AppLogger.DEBUG) AppLogger.debug(TAG, "createSmallBannerAds() called");
        AdView bannerAdView = new AdView(activity);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(AdUnitIds.getBannerUnitId());
        return bannerAdView;
    }

    public AdView createLargeBanner() {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return adView;
    }

    public AdView createMediumBanner() {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return adView;
    }

    public Character buildCharacter() {
        return null;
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
    public View createBannerView() {
        return createCharWriter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public View createFormulaView() {
        return createMediumBanner();
    }

    @Override
    public View createLargeBannerView() {
        return createLargeBanner();
    }

}
