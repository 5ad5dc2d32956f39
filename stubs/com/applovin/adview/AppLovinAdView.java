// Stand-in for the AppLovin SDK (served versions load only from its ad server, none offline): answers a load from the SDK key, no network.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/** Loads a plain placeholder of its size when the SDK has a key; a blank key fails with -1. */
public class AppLovinAdView extends FrameLayout {
    private final AppLovinSdk sdk;
    private AppLovinAdLoadListener loadListener;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        this(sdk, size, null, context);
    }

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        this.sdk = sdk;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.getWidth() * density));
        setMinimumHeight((int) (size.getHeight() * density));
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void loadNextAd() {
        if (loadListener == null) return;
        if (sdk.getSdkKey() == null || sdk.getSdkKey().trim().isEmpty()) {
            loadListener.failedToReceiveAd(-1);
            return;
        }
        setBackgroundColor(0xFFB0BEC5);
        loadListener.adReceived(new AppLovinAd() {
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
