package app.ads;

interface RewardAdsHandler {

    /**
     * Load reward ad
     *
     * @param listener listener for lifecycle changes
     */
    void createRewardAds(KeyAction listener);


    /**
     * Show the reward ad.
     *
     * @param listener listener for lifecycle changes
     */
    void showRewardAds(KeyAction listener);
}
