// Stand-in for the StartApp SDK (no registry serves it): a banner loads once the SDK was started with an app id, no network.
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppSDK;

/** Loads as it is made: a plain placeholder once the SDK was started, else a failure. */
public class BannerStandard extends FrameLayout {
    protected BannerStandard(Context context, BannerListener listener) {
        super(context);
        if (StartAppSDK.isStarted()) {
            setBackgroundColor(0xFFB0BEC5);
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this);
        }
    }

    public void hideBanner() {
        setVisibility(View.GONE);
    }

    public void showBanner() {
        setVisibility(View.VISIBLE);
    }
}
