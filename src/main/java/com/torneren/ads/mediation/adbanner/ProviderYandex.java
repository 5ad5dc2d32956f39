/*
 * Serves Yandex Mobile Ads banners for the current size as a mediation provider. init translates
 * the mediation size into the SDK's AdSize, keeps it in mAdSize, and then loads. Each loadNextAd
 * destroys the previous BannerAdView and builds a new one with the size-specific block id and
 * optional interest and location targeting. It then starts the request with this object as
 * listener. Load results and leaving the app come back as loadSuccess, failLoad and click,
 * adToView attaches the current view, and DESTROY from the host releases it.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;
import com.torneren.ads.mediation.common.TargetingParam;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ProviderYandex extends BannerProviderBase implements BannerAdEventListener {
    public static final String KEY_BLOCK_ID = "BLOCK_ID";
    public static final String KEY_API_KEY = "API_KEY";

    /**
     * Current banner view; it is replaced on every load and set to null by destroy.
     */
    @Nullable
    private BannerAdView mAdView;
    /**
     * Flexible until init picks a fixed size; every loadNextAd reads it.
     */
    @NonNull
    private com.yandex.mobile.ads.banner.AdSize mAdSize = com.yandex.mobile.ads.banner.AdSize.flexibleSize();

    ProviderYandex(MediationContext mediationContext,
                   @Nullable AdNetworkConfig adNetworkConfig,
                   BannerProvider.Listener providerListener,
                   BannerProvider.BannerInfoProvider infoProvider) {
        super(mediationContext, adNetworkConfig, providerListener, infoProvider);
    }

    /**
     * Returns false, rather than throwing, when the Yandex ads classes are missing.
     */
    static boolean isProviderInstalled() {
        try {
            Class.forName("com.yandex.mobile.ads.common.MobileAds");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    @NonNull
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> adSizes = new HashSet<>();
        adSizes.add(AdSize.BANNER_300x250);
        adSizes.add(AdSize.BANNER_320x50);
        adSizes.add(AdSize.BANNER_728x90);
        return adSizes;
    }

    @Override
    void init(@NonNull Context context, @Nullable String variant) {
        // 300x50 has no case here, so it and any other unlisted size fall to flexibleSize.
        switch (getBannerInfoProvider().getSize()) {
            case BANNER_300x250:
                mAdSize = com.yandex.mobile.ads.banner.AdSize.BANNER_300x250;
                break;
            case BANNER_320x50:
                mAdSize = com.yandex.mobile.ads.banner.AdSize.BANNER_320x50;
                break;
            case BANNER_728x90:
                mAdSize = com.yandex.mobile.ads.banner.AdSize.BANNER_728x90;
                break;
            default:
                mAdSize = com.yandex.mobile.ads.banner.AdSize.flexibleSize();
                break;
        }
        loadNextAd();
    }

    @Override
    public void updateProviderSDK(@NonNull ProviderUpdateAction action, @Nullable Activity activity) {
        // Only DESTROY is handled, and there is nothing to release before a view exists.
        if (mAdView == null) {
            return;
        }
        switch (action) {
            case DESTROY:
                destroy();
                break;
            default:
                break;
        }
    }

    /**
     * A second call does nothing, because the first one sets mAdView to null.
     */
    private void destroy() {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
    }

    @Override
    public void loadNextAd() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Map<String, String> credentialsMap = getCredentialsBySizeForView();
        String blockId = credentialsMap.get(KEY_BLOCK_ID);
        if (blockId == null) {
            failLoad("blockId is null");
            return;
        }
        // The old view is destroyed only after the block id check passes, so a missing id leaves
        // the previous banner in place.
        destroy();
        mAdView = new BannerAdView(context);
        mAdView.setBlockId(blockId);
        mAdView.setAdSize(mAdSize);
        MediationContext mediationContext = getMediationContext();
        // Interests become the request's context query. Latitude and longitude are passed as
        // strings to TargetingParam.getLocation and used only when it returns a location.
        String interests = mediationContext.getTargetingParam("interests");
        String latitude = mediationContext.getTargetingParam("latitude");
        String longitude = mediationContext.getTargetingParam("longitude");
        AdRequest.Builder builder = new AdRequest.Builder();
        if (interests != null) {
            builder.setContextQuery(interests);
        }

        Location location = TargetingParam.getLocation(latitude, longitude);
        if (location != null) {
            builder.setLocation(location);
        }

        AdRequest adRequest = builder.build();
        // The listener is attached before loadAd, so the load result can reach loadSuccess or
        // failLoad.
        mAdView.setBannerAdEventListener(this);
        mAdView.loadAd(adRequest);
    }

    @Override
    void adToView() {
        if (mAdView == null) {
            return;
        }
        // The view keeps its own measured size in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mAdView, params);
    }

    @Override
    public void onAdLoaded() {
        loadSuccess();
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
        failLoad(adRequestError.getDescription());
    }

    /**
     * Leaving the application is counted as a click; returning to it is ignored.
     */
    @Override
    public void onLeftApplication() {
        click();
    }

    @Override
    public void onReturnedToApplication() {

    }

}
