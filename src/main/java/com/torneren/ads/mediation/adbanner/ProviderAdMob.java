/*
 * Serves AdMob banners. init initializes MobileAds and calls loadNextAd, which destroys any
 * previous AdView and builds a new one. The new view gets the size-specific placementId, the
 * mapped banner size and the shared listener, and then starts loading. The listener routes loaded,
 * failed and clicked events to the base class. adToView sizes the view in pixels before handing it
 * on, and updateProviderSDK forwards lifecycle actions.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.HashSet;
import java.util.Set;

public final class ProviderAdMob extends BannerProviderBase {

    public static final String KEY_PLACEMENT_ID = "placementId";

    /**
     * Only one AdView exists at a time: loadNextAd destroys the old one before creating the next.
     */
    private AdView adView;

    static boolean isProviderInstalled() {
        try {
            Class.forName("com.google.android.gms.ads.AdView");
            return true;
        } catch (ClassNotFoundException cnfe) {
            return false;
        }
    }

    ProviderAdMob(MediationContext mediationContext, AdNetworkConfig adNetworkConfig,
                  BannerProvider.Listener listener, BannerProvider.BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    void init(Context context, String rtbSource) {
        MobileAds.initialize(context);
        loadNextAd();
    }

    @Override
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> set = new HashSet<>();
        set.add(AdSize.BANNER_300x250);
        set.add(AdSize.BANNER_320x50);
        set.add(AdSize.BANNER_728x90);
        return set;
    }

    @Override
    public void loadNextAd() {
        Context context = getContext();
        // Before initializeProviderSDK has stored a context this returns silently, without
        // reporting a failure.
        if (context == null) return;
        // Releasing the previous view first means every load uses a fresh AdView and the old one
        // is not left holding resources.
        destroy();
        String placementId = getCredentialsBySizeForView().get(KEY_PLACEMENT_ID);
        if (placementId == null) {
            failLoad("placementId is null");
            return;
        }
        adView = new AdView(context);
        adView.setAdUnitId(placementId);
        adView.setAdSize(getAdSize());
        adView.setAdListener(adListener);
        MediationContext mediationContext = getMediationContext();
        mediationContext.getTargetingParam("latitude");
        mediationContext.getTargetingParam("longitude");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * A field initializer, so it exists before any method runs even though it is declared below
     * loadNextAd; every new AdView shares it.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            loadSuccess();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // The error's text form becomes the failure detail that the base class logs.
            failLoad(error.toString());
        }

        @Override
        public void onAdClicked() {
            click();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }
    };
    /**
     * BANNER_300x50 is rejected earlier; BANNER_NOT_DEFINED falls back to the standard BANNER
     * size.
     */
    private com.google.android.gms.ads.AdSize getAdSize(){
        AdSize size = getBannerInfoProvider().getSize();
        if (size == AdSize.BANNER_320x50){
            return com.google.android.gms.ads.AdSize.BANNER;
        } else if (size == AdSize.BANNER_300x250){
            return com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE;
        } else if (size == AdSize.BANNER_728x90){
            return com.google.android.gms.ads.AdSize.LEADERBOARD;
        }
        return com.google.android.gms.ads.AdSize.BANNER;
    }

    public void updateProviderSDK(ProviderUpdateAction action, Activity activity) {
        // Every action needs a live view; after DESTROY clears it, later RESUME or PAUSE calls do
        // nothing until loadNextAd creates a new one.
        if (adView == null) return;
        switch (action) {
            case RESUME:
                adView.resume();
                break;
            case PAUSE:
                adView.pause();
                break;
            case DESTROY:
                destroy();
                break;
        }
    }

    private void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }


    void adToView() {
        Context context = getContext();
        if (adView == null || context == null) return;
        LinearLayout.LayoutParams params;
        if (adView.getAdSize().equals(com.google.android.gms.ads.AdSize.SMART_BANNER)) {
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // Converts the dp ad size to pixels, so a 320x50 banner at density 2.0 becomes
            // 640x100; the int cast drops any fraction.
            float density = context.getResources().getDisplayMetrics().density;
            params = new LinearLayout.LayoutParams((int) (adView.getAdSize().getWidth() * density),
                    (int) (adView.getAdSize().getHeight() * density));
        }
        addView(adView, params);
    }
}
