// Stand-in for the InMobi SDK (the served 7.2.7 lacks SdkInitializationListener): answers a load from the account id given at init, no network.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

/** Loads a plain placeholder once the SDK started with an account id and the placement id is positive. */
public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setKeywords(String keywords) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setEnableAutoRefresh(boolean enabled) {
    }

    public void load() {
        if (listener == null) return;
        if (!InMobiSdk.isSDKInitialized() || placementId <= 0) {
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus(
                    InMobiSdk.isSDKInitialized() ? "Invalid placement id" : "SDK not initialized"));
            return;
        }
        setBackgroundColor(0xFFB0BEC5);
        listener.onAdLoadSucceeded(this);
    }
}
