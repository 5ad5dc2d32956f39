/*
 * Serves AppLovin banners, with the class itself acting as the SDK's load and click listener. init
 * gets an SDK instance from the SDK key and creates a single AppLovinAdView, tied to a zone when
 * one is configured. It then calls loadNextAd, which asks that view for the next ad. Load, failure
 * and click callbacks go to the base class. Lifecycle actions are forwarded to the view, and
 * DESTROY clears it so that a later init builds a new one.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.HashSet;
import java.util.Set;

public class ProviderApplovin extends BannerProviderBase implements AppLovinAdLoadListener,
        AppLovinAdClickListener {

    public static final String KEY_SDK_KEY = "SDKKey";
    public static final String KEY_ZONE_ID = "zoneId";

    private AppLovinAdView adView;

    static boolean isProviderInstalled() {
        try {
            Class.forName("com.applovin.adview.AppLovinAdView");
            return true;
        } catch (ClassNotFoundException cnfe) {
            return false;
        }
    }

    ProviderApplovin(MediationContext mediationContext, AdNetworkConfig adNetworkConfig,
                     BannerProvider.Listener listener, BannerProvider.BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction action, Activity activity) {
        // RESUME, PAUSE and DESTROY all need a view; once DESTROY sets it to null, further actions
        // are ignored.
        if(adView == null) return;
        switch (action) {
            case RESUME: adView.resume(); break;
            case PAUSE:  adView.pause(); break;
            case DESTROY:
                adView.destroy();
                adView = null;
                break;
        }
    }

    @Override
    public void loadNextAd() {
        // Before init, or after DESTROY, this does nothing and reports no failure.
        if(adView != null){
            adView.loadNextAd();
        }
    }

    @Override
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> set = new HashSet<>();
        set.add(AdSize.BANNER_300x250);
        set.add(AdSize.BANNER_320x50);
        set.add(AdSize.BANNER_728x90);
        return set;
    }

    /**
     * BANNER_320x50 and any unlisted size, including BANNER_NOT_DEFINED, map to the standard
     * BANNER.
     */
    AppLovinAdSize getAdSize(){
        switch (getBannerInfoProvider().getSize()){
            case BANNER_728x90: return AppLovinAdSize.LEADER;
            case BANNER_300x250: return AppLovinAdSize.MREC;
        }
        return AppLovinAdSize.BANNER;
    }

    @Override
    void init(Context context, String rtbSource) {
        // The view is created only once; repeated init calls just trigger another load.
        if(adView == null) {
            // The SDK key comes from the default credentials, while the zone below is
            // size-specific; initializeSdk gets no completion callback.
            AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(getAdNetworkConfig().getCredentials().get(KEY_SDK_KEY),
                    new AppLovinSdkSettings(context), context);
            appLovinSdk.initializeSdk(null);
            String zoneId = getCredentialsBySizeForView().get(KEY_ZONE_ID);
            // An empty or whitespace-only zone counts as absent, so the view is created without a
            // zone.
            if (zoneId != null && zoneId.trim().length() > 0) {
                adView = new AppLovinAdView(appLovinSdk, getAdSize(), zoneId, context);
            } else {
                adView = new AppLovinAdView(appLovinSdk, getAdSize(), context);
            }
            adView.setAdLoadListener(this);
            adView.setAdClickListener(this);
        }
        loadNextAd();
    }

    @Override
    void adToView() {
        if(adView == null) return;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Centres the wrap-content banner inside the container the listener places it in.
        params.gravity = Gravity.CENTER;
        addView(adView, params);
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        click();
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        loadSuccess();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // The numeric error code, as text, becomes the failure detail that the base class logs.
        failLoad(errorCode+"");
    }
}
