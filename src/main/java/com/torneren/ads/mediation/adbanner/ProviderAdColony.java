/*
 * Serves AdColony banners. init reads the app id, collects zone ids from this network's configs
 * for every ad type, and configures the SDK, adding GDPR options when they apply. It then requests
 * a banner for the zone that matches the current size. The anonymous listener stores the filled
 * view and routes fill, no-fill and click events to the base class, and adToView hands the stored
 * view to it. Only DESTROY releases the view.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyZone;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.GDPRUserConsent;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProviderAdColony extends BannerProviderBase {

    public static final String KEY_APP_ID = "appId";
    public static final String KEY_ZONE_ID = "zoneId";

    /**
     * Set by onRequestFilled and cleared on DESTROY; while it is null, adToView shows nothing.
     */
    private AdColonyAdView adColonyAdView;

    private AdColonyAdViewListener listener = new AdColonyAdViewListener() {
        @Override
        public void onRequestFilled(AdColonyAdView ad) {
            adColonyAdView = ad;
            loadSuccess();
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            failLoad("No fill");
        }

        @Override
        public void onClicked(AdColonyAdView ad) {
            click();
        }
    };

    /**
     * Detects the SDK on the classpath by loading one of its classes by name; a missing class
     * means the network cannot be used.
     */
    static boolean isProviderInstalled() {
        try {
            Class.forName("com.adcolony.sdk.AdColonyAdView");
            return true;
        } catch (ClassNotFoundException cnfe) {
            return false;
        }
    }

    ProviderAdColony(MediationContext mediationContext, AdNetworkConfig adNetworkConfig,
                     BannerProvider.Listener listener, BannerProvider.BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    /**
     * Appends the credential zoneId plus every value in the config's zone map. A type with no
     * config adds nothing, and duplicates are kept: a zone listed both in the credentials and in
     * the map is added twice.
     */
    private void fillZones(Map<String, AdNetworkConfig> adNetworkConfigByApi, List<String> zones, String key) {
        AdNetworkConfig adNetworkConfig = adNetworkConfigByApi.get(key);
        if (adNetworkConfig != null) {
            String zoneId = adNetworkConfig.getCredentials().get(KEY_ZONE_ID);
            if(zoneId != null) {
                zones.add(zoneId);
            }
            Map<String, String> configuredZones = adNetworkConfig.getZones();
            if(configuredZones != null) {
                for(Map.Entry<String,String> entry : configuredZones.entrySet()){
                    zones.add(entry.getValue());
                }
            }
        }
    }

    void init(Context context, String rtbSource) {
        // The app id comes from the default credentials, while loadNextAd reads the zone id from
        // the size-specific ones.
        String appId = getAdNetworkConfig().getCredentials().get(KEY_APP_ID);
        if (appId == null) {
            // failLoad sets state 2, so initializeProviderSDK keeps it at 2 rather than marking
            // the provider initiated.
            failLoad("App Id is empty");
            return;
        }
        MediationContext mediationContext = getMediationContext();
        Map<String, AdNetworkConfig> adNetworkConfigByApi = mediationContext.getAdNetworkConfigForAllTypes(getAdNetworkConfig().getName());
        List<String> zones = new ArrayList<>();
        // Every zone this app may use, across all four ad types, is passed to configure in a
        // single call, before any request is made.
        fillZones(adNetworkConfigByApi, zones, "video");
        fillZones(adNetworkConfigByApi, zones, "interstitial");
        fillZones(adNetworkConfigByApi, zones, "reward");
        fillZones(adNetworkConfigByApi, zones, "banner");
        if (mediationContext.isGDPRApplicable()) {
            AdColonyAppOptions appOptions = new AdColonyAppOptions();
            // GDPR applies here; the consent string tells AdColony the user's answer ("1" or "0").
            appOptions.setGDPRConsentString(mediationContext.getGdprUserConsent() == GDPRUserConsent.CONSENT ? "1" : "0");
            appOptions.setGDPRRequired(true);
            // The cast requires an Activity; any other Context throws ClassCastException, which
            // initializeProviderSDK catches and reports as an initialization failure.
            AdColony.configure((Activity) context, appOptions, appId, zones.toArray(new String[0]));
        } else {
            AdColony.configure((Activity) context, appId, zones.toArray(new String[0]));
        }
        loadNextAd();
    }

    /**
     * BANNER_300x50 is never supported here, and BANNER_NOT_DEFINED falls back to the 320x50
     * BANNER size.
     */
    private AdColonyAdSize getAdSize(){
        AdSize size = getBannerInfoProvider().getSize();
        if (size == AdSize.BANNER_320x50){
            return AdColonyAdSize.BANNER;
        } else if (size == AdSize.BANNER_300x250){
            return AdColonyAdSize.MEDIUM_RECTANGLE;
        } else if (size == AdSize.BANNER_728x90){
            return AdColonyAdSize.LEADERBOARD;
        }
        return AdColonyAdSize.BANNER;
    }

    void adToView() {
        if (adColonyAdView == null) return;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(adColonyAdView, params);
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction action, Activity currentActivity) {
        switch (action){
            case DESTROY:
                if (adColonyAdView != null) {
                    adColonyAdView.destroy();
                    adColonyAdView = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadNextAd() {
        // The zone is looked up by size, so a 300x250 banner can use a different zone from a
        // 320x50 one.
        String zoneId = getCredentialsBySizeForView().get(KEY_ZONE_ID);
        if (zoneId == null) {
            failLoad("Zone Id is empty");
            return;
        }
        // The result arrives asynchronously through the listener field, which calls loadSuccess or
        // failLoad.
        AdColony.requestAdView(zoneId, listener, getAdSize());
    }

    @Override
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> set = new HashSet<>();
        set.add(AdSize.BANNER_320x50);
        set.add(AdSize.BANNER_300x250);
        set.add(AdSize.BANNER_728x90);
        return set;
    }
}
