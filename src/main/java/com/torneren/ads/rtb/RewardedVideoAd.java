package com.torneren.ads.rtb;

import android.content.Context;

import com.torneren.ads.base.SdkPlugin;

/**
 * Class RewardedVideoAd means the same as InterstitialAd, but you get the user's reward after viewing the video ad
 */
public class RewardedVideoAd extends VideoAd {

    public RewardedVideoAd(Context context, String key, String options, SdkPlugin sdkPlugin) {
        super(context, key, options, sdkPlugin);
    }

    @Override
    RtbAdRequest.Builder createUriBuilder(Context context) {
        // Only the "reward" format is set, with no ad size.
        return new RtbAdRequest.Builder("reward");
    }

    @Override
    protected void setCanBeClosed() {
        // The reward callback fires before closing is enabled, so onAdRewardComplete comes first.
        rewardComplete();
        super.setCanBeClosed();
    }

    void rewardComplete() {
        if (mInterstitialAdEventListener != null) {
            mInterstitialAdEventListener.onAdRewardComplete();
        }
    }

    /**
     * Overridden empty so that no skip timer starts.
     */
    @Override
    void startSkipTimer() {
    }

}
