package com.torneren.ads.rtb;

public interface InterstitialAdEventListener {
    void onAdLoadSuccess(int providerId, Ad.Ext ext);

    void onAdLoadFailure(String error);

    void onAdShow();

    void onAdShowFailed();

    void onAdClick();

    void onAdClose();

    /**
     * Rewarded video only: the reward is earned, told before the ad can be closed.
     */
    void onAdRewardComplete();
}
