package app.ads;

interface RewardAdsHandler {

    /**
     * Load reward ad
     *
     * @param listener listener for lifecycle changes
     */
    void createRewardAds(AdListenerWrapper listener);


    /**
     * Show the reward ad.
     *
     * @param listener listener for lifecycle changes
     */
    void showRewardAds(AdListenerWrapper listener);
}
