/*
 * Serves Amazon banners. init writes the IAB GDPR flag to the default shared preferences,
 * registers the app key from the size-specific credentials, and loads. loadNextAd creates a single
 * AdLayout lazily and reuses it for every later load until DESTROY clears it. The listener routes
 * load success and failure to the base class and only logs the other ad events. The minimum API
 * level is lowered to DONUT.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DefaultAdListener;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;
import com.torneren.ads.mediation.logger.AdsATALog;

import java.util.HashSet;
import java.util.Set;

public class ProviderAmazon extends BannerProviderBase {

    public static final String KEY_KEY = "key";

    /**
     * No click callback is overridden, so this provider never calls click(); expand, collapse,
     * dismiss, resize and expiry are only logged.
     */
    DefaultAdListener adListener = new DefaultAdListener() {
        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            super.onAdLoaded(ad, adProperties);
            loadSuccess();
        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError error) {
            super.onAdFailedToLoad(ad, error);
            failLoad(error.getMessage());
        }

        @Override
        public void onAdExpanded(Ad ad) {
            super.onAdExpanded(ad);
            AdsATALog.i("#PROVIDER =AMAZON=(Banner) AD EXPANDED");
        }

        @Override
        public void onAdCollapsed(Ad ad) {
            super.onAdCollapsed(ad);
            AdsATALog.i("#PROVIDER =AMAZON=(Banner) AD COLLAPSED");
        }

        @Override
        public void onAdDismissed(Ad ad) {
            super.onAdDismissed(ad);
            AdsATALog.i("#PROVIDER =AMAZON=(Banner) AD DISMISSED");
        }

        @Override
        public void onAdResized(Ad ad, Rect rect) {
            super.onAdResized(ad, rect);
            AdsATALog.i("#PROVIDER =AMAZON=(Banner) AD RESIZED");
        }

        @Override
        public void onAdExpired(Ad ad) {
            super.onAdExpired(ad);
            AdsATALog.i("#PROVIDER =AMAZON=(Banner) AD EXPIRED");
        }
    };

    static boolean isProviderInstalled() {
        try {
            Class.forName("com.amazon.device.ads.AdLayout");
            return true;
        } catch (ClassNotFoundException cnfe) {
            return false;
        }
    }

    private AdLayout mAdLayout;

    ProviderAmazon(MediationContext mediationContext, AdNetworkConfig adNetworkConfig,
                   BannerProvider.Listener listener, BannerProvider.BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    @Override
    void init(Context context, String rtbSource) {
        MediationContext mediationContext = getMediationContext();
        // The SDK reads whether GDPR applies from this flag, written on every init so that no
        // stored value outlives the config; it is "1" whatever the user answered.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor toEdit = prefs.edit();
        toEdit.putString("IABConsent_SubjectToGDPR", mediationContext.isGDPRApplicable() ? "1" : "0");
        toEdit.apply();
        // The key is read from the size-specific credentials; when it is missing, failLoad runs
        // and no layout is created or loaded.
        String key = getCredentialsBySizeForView().get(KEY_KEY);
        if (key == null) {
            failLoad("key is null");
            return;
        }
        AdRegistration.setAppKey(key);
        loadNextAd();
    }

    public void updateProviderSDK(ProviderUpdateAction action, Activity activity) {
        // Only DESTROY is handled, and only while a layout exists; after it, the next loadNextAd
        // builds a new layout.
        if (mAdLayout == null) return;
        switch (action) {
            case DESTROY:
                destroy();
                break;
        }
    }

    private void destroy() {
        if (mAdLayout != null) {
            mAdLayout.destroy();
            mAdLayout = null;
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
     * Sizes other than the three listed, such as BANNER_NOT_DEFINED, get SIZE_AUTO.
     */
    com.amazon.device.ads.AdSize getAdSize(){
        switch (getBannerInfoProvider().getSize()){
            case BANNER_300x250:
                return com.amazon.device.ads.AdSize.SIZE_300x250;
            case BANNER_320x50:
                return com.amazon.device.ads.AdSize.SIZE_320x50;
            case BANNER_728x90:
                return com.amazon.device.ads.AdSize.SIZE_728x90;
        }
        return com.amazon.device.ads.AdSize.SIZE_AUTO;
    }

    @Override
    public void loadNextAd() {
        Context context = getContext();

        // The layout is created once and reused by later loads until DESTROY clears it. Without a
        // context there is none, and nothing is loaded.
        if (context != null && mAdLayout == null) {
            // The size is fixed when the layout is created, so because the layout is reused, later
            // loads keep the size it was first given.
            mAdLayout = new AdLayout(context, getAdSize());
            mAdLayout.setListener(adListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mAdLayout.setLayoutParams(params);
        }

        if (mAdLayout == null) return;
        mAdLayout.loadAd();
    }

    void adToView() {
        if (mAdLayout == null) return;
        // These params, full width and content height, are the ones passed to the listener, and
        // they differ from the MATCH_PARENT pair set on the layout at creation.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(mAdLayout, params);
    }

    @Override
    public int getMinAndroidApiVer() {
        // Lower than the base default, so the API check in initializeProviderSDK admits older
        // devices for this network.
        return Build.VERSION_CODES.DONUT;
    }
}
