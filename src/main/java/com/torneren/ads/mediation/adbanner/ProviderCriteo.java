/*
 * Shows Criteo banners inside the mediation banner container. init reads the size-specific adUnit
 * and publisherId credentials. It registers the banner unit, plus any configured interstitial
 * unit, with the Criteo SDK, then builds one CriteoBannerView with this object as listener and
 * requests the first ad. The SDK calls back onAdReceived, onAdFailedToReceive or onAdClicked,
 * which forward to loadSuccess, failLoad and click. adToView, loadNextAd and the DESTROY action
 * all use the bannerView that only init creates.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.LinearLayout;

import com.criteo.publisher.Criteo;
import com.criteo.publisher.CriteoBannerAdListener;
import com.criteo.publisher.CriteoBannerView;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.model.AdUnit;
import com.criteo.publisher.model.BannerAdUnit;
import com.criteo.publisher.model.InterstitialAdUnit;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProviderCriteo extends BannerProviderBase implements CriteoBannerAdListener {

    public static final String KEY_AD_UNIT = "adUnit";
    public static final String KEY_PUBLISHER_ID = "publisherId";

    private CriteoBannerView bannerView;
    private BannerAdUnit bannerAdUnit;

    /**
     * Checks whether the Criteo SDK is present by loading one of its classes by name, and returns
     * false instead of throwing when the class cannot be found.
     */
    static boolean isProviderInstalled() {
        try {
            Class.forName("com.criteo.publisher.CriteoBannerView");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    ProviderCriteo(MediationContext mediationContext, AdNetworkConfig adNetworkConfig, Listener listener, BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    @Override
    void init(Context context, String adSpaceParam) {
        // Holds the configs for every ad type of this network, keyed by type name; only the
        // "interstitial" entry is read below.
        Map<String, AdNetworkConfig> adNetworkConfigForAllTypes = getMediationContext().getAdNetworkConfigForAllTypes(getAdNetworkConfig().getName());
        List<AdUnit> adUnits = new ArrayList<>();
        Map<String, String> credentialsBySizeForView = getCredentialsBySizeForView();
        String adUnitString = credentialsBySizeForView.get(KEY_AD_UNIT);
        // A missing adUnit stops init before any view exists. loadNextAd would then report
        // failure, and adToView and updateProviderSDK return early.
        if (adUnitString == null) {
            failLoad("adUnit is null");
            return;
        }

        // The same BannerAdUnit object is both registered with the SDK and handed to the banner
        // view.
        bannerAdUnit = new BannerAdUnit(adUnitString, getAdSize());
        adUnits.add(bannerAdUnit);

        // Register the interstitial ad unit too, if one is configured for this network
        AdNetworkConfig interstitialConfig = adNetworkConfigForAllTypes.get("interstitial");
        if(interstitialConfig != null) {
            String interstitialAdUnitString = interstitialConfig.getCredentials().get(KEY_AD_UNIT);
            if(interstitialAdUnitString != null)
                adUnits.add(new InterstitialAdUnit(interstitialAdUnitString));
        }

        String publisherId = credentialsBySizeForView.get(KEY_PUBLISHER_ID);
        // The ad unit list is already built at this point, but a missing publisherId still returns
        // before Criteo is initialized or a view is created.
        if (publisherId == null) {
            failLoad("publisherId is null");
            return;
        }

        // Anything thrown while building or initializing, including a failed Application cast, is
        // caught and dropped, so the view is still created and an ad requested.
        try {
            new Criteo.Builder((Application) context.getApplicationContext(), publisherId)
                    .adUnits(adUnits)
                    .init();
        } catch (Throwable ignore) {
        }

        bannerView = new CriteoBannerView(context, bannerAdUnit);
        bannerView.setCriteoBannerAdListener(this);

        loadNextAd();
    }

    /**
     * Maps the mediation size to a Criteo size. Only 320x50 and 300x250 have their own case; any
     * other size, for example 728x90, falls back to 320x50.
     */
    private com.criteo.publisher.model.AdSize getAdSize() {
        AdSize adSize = getBannerInfoProvider().getSize();
        if(adSize == AdSize.BANNER_320x50) {
            return new com.criteo.publisher.model.AdSize(320,50);
        } else if(adSize == AdSize.BANNER_300x250) {
            return new com.criteo.publisher.model.AdSize(300,250);
        } else {
            return new com.criteo.publisher.model.AdSize(320,50); //Default to 320x50
        }
    }

    @Override
    void adToView() {
        if (bannerView == null)
            return;

        // WRAP_CONTENT in both directions lets the banner view take its own measured size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(bannerView, params);
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction providerUpdateAction, Activity activity) {
        if (bannerView == null)
            return;

        // Only DESTROY is handled. Pause and resume are not passed on, and bannerView keeps its
        // reference after destroy.
        switch (providerUpdateAction) {
            case DESTROY:
                bannerView.destroy();
                break;
        }
    }


    @Override
    public void loadNextAd() {
        // Without a view, because init stopped early or never ran, the load fails at once with an
        // empty message.
        if(bannerView == null) {
            failLoad("");
            return;
        }
        bannerView.loadAd();
    }

    @Override
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> sizes = new HashSet<>();
        sizes.add(AdSize.BANNER_320x50);
        sizes.add(AdSize.BANNER_300x250);
        return sizes;
    }

    /**
     * The error code's string form becomes the failure message.
     */
    public void onAdFailedToReceive(CriteoErrorCode criteoErrorCode) {
        failLoad(criteoErrorCode.toString());
    }

    /**
     * Leaving the app is not reported to the mediation layer.
     */
    public void onAdLeftApplication() {

    }

    public void onAdClicked() {
        click();
    }

    public void onAdReceived(CriteoBannerView criteoBannerView) {
        loadSuccess();
    }
}
