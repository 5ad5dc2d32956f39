/*
 * Serves Vungle banners and MREC ads through a chain of SDK callbacks. init starts the SDK once
 * with the application context, and its onSuccess then calls loadNextAd; if the SDK is already up,
 * loadNextAd runs at once. loadNextAd asks Banners to load the placement for the current size. The
 * load callback onAdLoad then runs onLoadBanner, which destroys any previous banner, fetches a
 * playable banner view and reports success. adToView wraps that view in a RelativeLayout sized in
 * pixels from the banner size.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.GDPRUserConsent;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One object serves as the init, load and play callback. onError(VungleException) handles
 * initialization, and onError(String, VungleException) handles loading and playing.
 */
public class ProviderVungle extends BannerProviderBase implements InitCallback, PlayAdCallback, LoadAdCallback {
    public static final String KEY_APP_ID = "appId";
    public static final String KEY_PLACEMENT_ID = "placementId";

    private final String TEST_APP_ID = "YOUR_VUNGLE_TEST_APP_ID";
    private final String TEST_MREC_PLACEMENT_ID = "YOUR_VUNGLE_TEST_MREC_PLACEMENT_ID";
    private final String TEST_BANNER_PLACEMENT_ID = "YOUR_VUNGLE_TEST_BANNER_PLACEMENT_ID";

    /**
     * Banner from the last successful onLoadBanner; null before the first success and after a load
     * finds no fill.
     */
    @Nullable
    private View adView;

    ProviderVungle(MediationContext mediationContext, @Nullable AdNetworkConfig adNetworkConfig, BannerProvider.Listener providerListener, BannerProvider.BannerInfoProvider infoProvider) {
        super(mediationContext, adNetworkConfig, providerListener, infoProvider);
    }

    /**
     * Probes for a Vungle class by name, so a missing SDK yields false instead of a class-loading
     * error.
     */
    static boolean isProviderInstalled() {
        try {
            Class.forName("com.vungle.warren.VungleNativeAd");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    void init(Context context, @Nullable String variant) {
        // The consent update and the app id check run only while the SDK reports itself
        // uninitialized.
        if (!Vungle.isInitialized()) {
            MediationContext mediationContext = getMediationContext();
            if (mediationContext.isGDPRApplicable()) {
                // CONSENT maps to OPTED_IN and every other value to OPTED_OUT, with an empty
                // consent message version.
                Vungle.updateConsentStatus(mediationContext.getGdprUserConsent() == GDPRUserConsent.CONSENT ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT, "");
            }
            String appId = getAdNetworkConfig().getCredentials().get(KEY_APP_ID);
            if (appId == null) {
                failLoad("appId is null");
                return;
            }
            //setup init CallBack
            Vungle.init(appId, context.getApplicationContext(), this);
        } else {
            // The SDK is already initialized, so the load starts without waiting for onSuccess.
            loadNextAd();
        }

    }

    @Override
    void adToView() {
        Context context = getContext();
        if ((adView == null) || (context == null)) {
            return;
        }
        // Sizes are in dp and converted to pixels: 320x50 at density 2.0 gives 640x100 px, and the
        // int cast drops any fraction.
        float density = context.getResources().getDisplayMetrics().density;
        int height = getBannerInfoProvider().getSize().getHeight();
        int width = getBannerInfoProvider().getSize().getWidth();
        LinearLayout.LayoutParams adSizeLayout = new LinearLayout.LayoutParams((int) (width * density), (int) (height * density));
        adSizeLayout.gravity = Gravity.CENTER;

        // The banner goes into a fresh RelativeLayout, and that wrapper is what receives the
        // sized, centered layout params.
        RelativeLayout adContainer = new RelativeLayout(context);
        adContainer.addView(adView);
        addView(adContainer, adSizeLayout);
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction action, @Nullable Activity activity) {
        // Only a VungleBanner is torn down. On DESTROY, finishAd runs before destroyAd, and every
        // other action is ignored.
        if ((adView == null) || !(adView instanceof VungleBanner)) {
            return;
        }
        switch (action) {
            case DESTROY:
                ((VungleBanner) adView).finishAd();
                ((VungleBanner) adView).destroyAd();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadNextAd() {
        Map<String, String> credentialsMap = getCredentialsBySizeForView();
        String placementId = credentialsMap.get(KEY_PLACEMENT_ID);
        if (placementId == null) {
            failLoad("placementId is null");
            return;
        }
        // This request config sets only the size; the muted config is built separately in
        // onLoadBanner for getBanner.
        BannerAdConfig adConfig = new BannerAdConfig();
        adConfig.setAdSize(getVungleAdSize(getBannerInfoProvider().getSize()));
        Banners.loadBanner(placementId, adConfig, this);
    }

    @Override
    public void onAutoCacheAdAvailable(String placementId) {

    }

    /**
     * Initialization success continues the chain by requesting the first banner.
     */
    @Override
    public void onSuccess() {
        loadNextAd();
    }

    @Override
    public void onError(VungleException exception) {
        failLoad(exception.getMessage());
    }

    /**
     * Maps the mediation size to the SDK size. 320x50, and any size not listed, falls to the
     * default BANNER.
     */
    private AdConfig.AdSize getVungleAdSize(AdSize size) {
        switch (size) {
            case BANNER_300x250:
                return AdConfig.AdSize.VUNGLE_MREC;
            case BANNER_300x50:
                return AdConfig.AdSize.BANNER_SHORT;
            case BANNER_728x90:
                return AdConfig.AdSize.BANNER_LEADERBOARD;
            default:
                return AdConfig.AdSize.BANNER;
        }
    }

    @Override
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> supportedSizes = new HashSet<>();
        supportedSizes.add(AdSize.BANNER_300x250);
        supportedSizes.add(AdSize.BANNER_300x50);
        supportedSizes.add(AdSize.BANNER_320x50);
        supportedSizes.add(AdSize.BANNER_728x90);
        return supportedSizes;
    }

    /**
     * Runs after the SDK reports a loaded placement. The old banner is finished and destroyed
     * first, so at most one view is held.
     */
    private void onLoadBanner() {
        if ((adView != null) && (adView instanceof VungleBanner)) {
            ((VungleBanner) adView).finishAd();
            ((VungleBanner) adView).destroyAd();
            adView = null;
        }
        Map<String, String> credentialsMap = getCredentialsBySizeForView();
        String placementId = credentialsMap.get(KEY_PLACEMENT_ID);
        if (placementId == null) {
            failLoad("placementId is null");
            return;
        }
        AdConfig.AdSize adSize = getVungleAdSize(getBannerInfoProvider().getSize());
        BannerAdConfig bannerAdConfig = new BannerAdConfig();
        bannerAdConfig.setMuted(true);
        bannerAdConfig.setAdSize(adSize);
        // getBanner is called only after canPlayAd confirms the placement and size are ready.
        // Otherwise the load fails with "NO FILL" and adView stays null.
        if (Banners.canPlayAd(placementId, adSize)) {
            adView = Banners.getBanner(placementId, bannerAdConfig, this);
            loadSuccess();
        } else {
            failLoad("NO FILL");
        }
    }

    /**
     * Play lifecycle callbacks other than onAdClick are ignored.
     */
    @Override
    public void creativeId(String creativeId) {

    }

    @Override
    public void onAdStart(String placementId) {

    }

    @Override
    public void onAdEnd(String placementId) {

    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {

    }

    @Override
    public void onAdClick(String placementId) {
        click();
    }

    @Override
    public void onAdLeftApplication(String placementId) {

    }

    @Override
    public void onAdRewarded(String placementId) {

    }

    @Override
    public void onAdViewed(String placementId) {

    }

    /**
     * The placement is now loaded, so the banner view is built from it.
     */
    @Override
    public void onAdLoad(String placementId) {
        onLoadBanner();
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        failLoad(exception.getLocalizedMessage());
    }
}
