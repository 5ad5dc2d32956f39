/*
 * Shows Google Ad Manager banners through AdManagerAdView. init initializes Mobile Ads and calls
 * loadNextAd. loadNextAd tears down any previous view, reads the AdUnitId credential for the
 * current size, and builds a new view with the mapped size and the shared adListener before
 * requesting an ad. The listener forwards load, failure and click events to loadSuccess, failLoad
 * and click. adView is the one view used by adToView and by the pause, resume and destroy actions
 * in updateProviderSDK.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.HashSet;
import java.util.Set;

public class ProviderGAM extends BannerProviderBase {

    /**
     * Looked up in the size-specific credentials, so each banner size can carry its own ad unit.
     */
    public static final String KEY_PLACEMENT_ID = "AdUnitId";

    private AdManagerAdView adView;

    static boolean isProviderInstalled() {
        try {
            Class.forName("com.google.android.gms.ads.admanager.AdManagerAdView");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    ProviderGAM(MediationContext mediationContext, AdNetworkConfig adNetworkConfig, Listener listener, BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    @Override
    void init(Context context, String adSpaceParam) {
        // Runs on every init, before the first request is built.
        MobileAds.initialize(context);

        loadNextAd();
    }

    @Override
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> adSizes = new HashSet<>();
        adSizes.add(AdSize.BANNER_300x250);
        adSizes.add(AdSize.BANNER_320x50);
        adSizes.add(AdSize.BANNER_728x90);
        return adSizes;
    }

    @Override
    public void loadNextAd() {
        Context context = getContext();
        if (context == null)
            return;

        // Destroying first means each call starts with no view. If the credential check below then
        // fails, adView stays null and adToView does nothing.
        destroy();

        String placementId = getCredentialsBySizeForView().get(KEY_PLACEMENT_ID);
        if (placementId == null) {
            failLoad("placementId is null");
            return;
        }

        adView = new AdManagerAdView(context);
        adView.setAdUnitId(placementId);
        adView.setAdSize(getAdSize());

        adView.setAdListener(adListener);

        // A plain request with no targeting or extras added.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
    }

    /**
     * Maps to Google's standard sizes: BANNER is 320x50, MEDIUM_RECTANGLE is 300x250 and
     * LEADERBOARD is 728x90. Any other size falls back to BANNER.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        AdSize adSize = getBannerInfoProvider().getSize();
        if(adSize == AdSize.BANNER_320x50) {
            return com.google.android.gms.ads.AdSize.BANNER;
        } else if(adSize == AdSize.BANNER_300x250) {
            return com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE;
        } else if(adSize == AdSize.BANNER_728x90) {
            return com.google.android.gms.ads.AdSize.LEADERBOARD;
        } else {
            return com.google.android.gms.ads.AdSize.BANNER; //Default to 320x50
        }
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction providerUpdateAction, Activity activity) {

        if(adView == null)
            return;

        switch (providerUpdateAction) {
            case PAUSE:
                adView.pause();
                break;
            case RESUME:
                adView.resume();
                break;
            case DESTROY:
                destroy();
                break;
        }
    }

    /**
     * Shared by loadNextAd and the DESTROY action; nulling the field makes a second call a no-op.
     */
    private void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    void adToView() {
        Context context = getContext();
        if (adView == null || context == null)
            return;

        LinearLayout.LayoutParams params;
        // A SMART_BANNER size gets WRAP_CONTENT, since it has no fixed dp size to convert.
        if (adView.getAdSize().equals(com.google.android.gms.ads.AdSize.SMART_BANNER)) {
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        else {
            // Otherwise dp sizes are turned into pixels and truncated by the int cast. For
            // example, 300x250 at density 2.625 gives 787.5 and 656.25, so 787x656 px.
            float density = context.getResources().getDisplayMetrics().density;
            params = new LinearLayout.LayoutParams(
                    (int) (adView.getAdSize().getWidth() * density),
                    (int) (adView.getAdSize().getHeight() * density));
        }

        addView(adView, params);
    }

    /**
     * onAdOpened and onAdClosed only defer to the base AdListener, so no mediation callback is
     * sent for them.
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
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            failLoad(loadAdError.toString());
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

}
