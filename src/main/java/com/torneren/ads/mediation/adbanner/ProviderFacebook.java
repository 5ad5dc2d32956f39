/*
 * Shows Facebook ads SDK banners. init only starts loadNextAd, which reads the placementId for the
 * current size, destroys any previous AdView and builds a new one with the mapped size,
 * registering this object as listener. Callbacks route load success, errors and clicks to
 * loadSuccess, failLoad and click. On error the view is destroyed and cleared, so adToView has
 * nothing to attach. adView is the single shared view and is replaced on every load.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.HashSet;
import java.util.Set;

public class ProviderFacebook extends BannerProviderBase implements AdListener {

    public static final String KEY_PLACEMENT_ID = "placementId";
    private AdView adView;

    static boolean isProviderInstalled() {
        try {
            Class.forName("com.facebook.ads.AdView");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    ProviderFacebook(MediationContext mediationContext, AdNetworkConfig adNetworkConfig, Listener listener, BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    /**
     * The passed context and adSpaceParam are not used; loadNextAd takes its context from
     * getContext() instead.
     */
    @Override
    void init(Context context, String adSpaceParam) {
        loadNextAd();
    }

    @Override
    void adToView() {
        if(adView == null)
            return;
        // The width fills the container, while the height follows the view's own measurement.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(adView, params);
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction providerUpdateAction, Activity activity) {
        if(adView == null)
            return;

        // Only DESTROY reaches the SDK. The field is not cleared here, unlike in onError.
        switch (providerUpdateAction) {
            case DESTROY:
                adView.destroy();
                break;
        }
    }


    @Override
    public void loadNextAd() {

        Context context = getContext();
        // With no context, nothing is requested and no failure is reported.
        if (context == null)
            return;

        // A missing placementId fails before the old view is touched, so a previously loaded view
        // stays in place.
        String placementId = getCredentialsBySizeForView().get(KEY_PLACEMENT_ID);
        if (placementId == null) {
            failLoad("placementId is null");
            return;
        }

        com.facebook.ads.AdSize adSize = getAdSize();
        // A fresh AdView is built for every load, the previous one destroyed. The placement and
        // size read just above apply to each request.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(context, placementId, adSize);
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(this)
                .build());
    }

    @Override
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> adSizes = new HashSet<>();
        adSizes.add(AdSize.BANNER_300x250);
        adSizes.add(AdSize.BANNER_320x50);
        adSizes.add(AdSize.BANNER_300x50);
        adSizes.add(AdSize.BANNER_728x90);
        return adSizes;
    }

    /**
     * All supported sizes map by height only. 320x50 and 300x50 both give BANNER_HEIGHT_50,
     * 300x250 gives RECTANGLE_HEIGHT_250, 728x90 gives BANNER_HEIGHT_90, and any other size falls
     * back to height 50.
     */
    private com.facebook.ads.AdSize getAdSize() {
        if(getBannerInfoProvider().getSize() == AdSize.BANNER_320x50) {
            return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
        } else if(getBannerInfoProvider().getSize() == AdSize.BANNER_300x50) {
            return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
        } else if(getBannerInfoProvider().getSize() == AdSize.BANNER_300x250) {
            return com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
        } else if(getBannerInfoProvider().getSize() == AdSize.BANNER_728x90) {
            return com.facebook.ads.AdSize.BANNER_HEIGHT_90;
        } else {
            return com.facebook.ads.AdSize.BANNER_HEIGHT_50; //Default to 320x50
        }
    }

    public void onError(Ad ad, AdError adError) {
        // Destroying and nulling the failed view stops adToView and updateProviderSDK from
        // touching it; the next loadNextAd builds a fresh one.
        if(adView != null) {
            adView.destroy();
            adView = null;
        }
        failLoad(adError.getErrorMessage());
    }

    public void onAdLoaded(Ad ad) {
        loadSuccess();
    }

    public void onAdClicked(Ad ad) {
        click();
    }

    /**
     * Impressions are not reported to the mediation layer from here.
     */
    public void onLoggingImpression(Ad ad) {

    }

}
