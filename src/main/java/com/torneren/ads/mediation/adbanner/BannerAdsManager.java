/*
 * Walks the MediationContext's "banner" network list with an index. start resets the index; next
 * then builds the provider for each following entry, skipping unknown names and SDKs that are not
 * installed, and initializes the first provider it can build. Providers report back through
 * Listener: a load or initialization failure moves on to the next entry, and a success hands the
 * view to the container. Success and initialization-failure callbacks that name a provider other
 * than activeName are ignored. Size queries go through BannerInfoProvider to the container.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;
import com.torneren.ads.mediation.logger.AdsATALog;

import java.util.List;

/**
 * Runs the banner mediation for one container: the configured networks are tried in the
 * config's order, a failing one hands on to the next, and the first loaded banner is shown.
 */
public final class BannerAdsManager implements BannerProvider.Listener, BannerProvider.BannerInfoProvider {

    /** True while a mediated banner is loaded; a provider's failure clears it. */
    public static boolean isBannerAvailable = false;

    private final BannerAdContainer container;
    private final MediationContext mediationContext;
    private final AdSize size;
    private final List<AdNetworkConfig> configs;
    /**
     * Starts at -1 so the pre-increment in next reaches entry 0 first; once the list is exhausted
     * it stays at configs.size().
     */
    private int index = -1;
    private BannerProvider activeProvider;
    private String activeName;

    BannerAdsManager(BannerAdContainer container, MediationContext mediationContext, AdSize size) {
        this.container = container;
        this.mediationContext = mediationContext;
        this.size = size;
        this.configs = mediationContext.getAdNetworkConfigs("banner");
    }

    void start() {
        index = -1;
        next();
    }

    private void next() {
        // Cleared first so that, when no entry can be built, no provider is live and callbacks
        // from earlier providers no longer match.
        activeProvider = null;
        activeName = null;
        // With Rtb, Foo, AdMob and Rtb not installed: index 0 is skipped, 1 is skipped as an
        // unknown name, and at 2 AdMob is initialized and the method returns.
        while (++index < configs.size()) {
            AdNetworkConfig config = configs.get(index);
            BannerProvider provider = createProvider(config);
            if (provider == null) {
                AdsATALog.i(String.format("#PROVIDER =%s=(Banner) NOT INSTALLED", config.getName()));
                continue;
            }
            activeProvider = provider;
            activeName = config.getName();
            // The outcome comes back through the Listener methods of this object, which was handed
            // to the provider at construction.
            provider.initializeProviderSDK(getActivityContext(), "");
            return;
        }
        // Reached only when the list is exhausted; the flag is static and shared by every manager,
        // so this clears it for all containers.
        isBannerAvailable = false;
        AdsATALog.i("#MEDIATION (Banner) NO PROVIDER HAS AN AD");
    }

    private BannerProvider createProvider(AdNetworkConfig config) {
        // Each known name is built only when its SDK reports installed; a null return makes next
        // skip the entry. Names must match case-sensitively.
        switch (config.getName()) {
            case "Rtb":
                return ProviderRtb.isProviderInstalled() ? new ProviderRtb(mediationContext, config, this, this) : null;
            case "AdMob":
                return ProviderAdMob.isProviderInstalled() ? new ProviderAdMob(mediationContext, config, this, this) : null;
            case "GAM":
                return ProviderGAM.isProviderInstalled() ? new ProviderGAM(mediationContext, config, this, this) : null;
            case "AdColony":
                return ProviderAdColony.isProviderInstalled() ? new ProviderAdColony(mediationContext, config, this, this) : null;
            case "Amazon":
                return ProviderAmazon.isProviderInstalled() ? new ProviderAmazon(mediationContext, config, this, this) : null;
            case "Applovin":
                return ProviderApplovin.isProviderInstalled() ? new ProviderApplovin(mediationContext, config, this, this) : null;
            case "Criteo":
                return ProviderCriteo.isProviderInstalled() ? new ProviderCriteo(mediationContext, config, this, this) : null;
            case "Facebook":
                return ProviderFacebook.isProviderInstalled() ? new ProviderFacebook(mediationContext, config, this, this) : null;
            case "InMobi":
                return ProviderInMobi.isProviderInstalled() ? new ProviderInMobi(mediationContext, config, this, this) : null;
            case "MoPub":
                return ProviderMoPub.isProviderInstalled() ? new ProviderMoPub(mediationContext, config, this, this) : null;
            case "MyTarget":
                return ProviderMyTarget.isProviderInstalled() ? new ProviderMyTarget(mediationContext, config, this, this) : null;
            case "Smaato":
                return ProviderSmaato.isProviderInstalled() ? new ProviderSmaato(mediationContext, config, this, this) : null;
            case "StartApp":
                return ProviderStartApp.isProviderInstalled() ? new ProviderStartApp(mediationContext, config, this, this) : null;
            case "UnityAds":
                return ProviderUnityAds.isProviderInstalled() ? new ProviderUnityAds(mediationContext, config, this, this) : null;
            case "Vungle":
                return ProviderVungle.isProviderInstalled() ? new ProviderVungle(mediationContext, config, this, this) : null;
            case "Yandex":
                return ProviderYandex.isProviderInstalled() ? new ProviderYandex(mediationContext, config, this, this) : null;
            default:
                return null;
        }
    }

    /** Hands an activity lifecycle step on to the live provider; after DESTROY none is live. */
    void update(ProviderUpdateAction action) {
        if (activeProvider == null) {
            return;
        }
        // Clearing activeName as well makes late callbacks from the destroyed provider fail the
        // name checks.
        activeProvider.updateProviderSDK(action, (Activity) getActivityContext());
        if (action == ProviderUpdateAction.DESTROY) {
            activeProvider = null;
            activeName = null;
        }
    }

    private Context getActivityContext() {
        Context context = container.getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper around the activity, until an
        // Activity appears; if none does, the container's own context is returned.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : container.getContext();
    }

    @Override
    public void onLoadSuccess(String providerName, View view, ViewGroup.LayoutParams params) {
        // A success from any provider but the current one is dropped, so a late load from a
        // replaced provider is never shown.
        if (!providerName.equals(activeName)) {
            return;
        }
        container.showBanner(view, params);
        isBannerAvailable = true;
        AdsATALog.i(String.format("#PROVIDER =%s=(Banner) AD SHOWN", providerName));
    }

    @Override
    public void onLoadFailed() {
        // Not checked against activeName: any failure removes the shown view and advances to the
        // next network.
        container.removeAllViews();
        next();
    }

    @Override
    public void onClick() {
        AdsATALog.i(String.format("#PROVIDER =%s=(Banner) CLICKED", activeName));
    }

    @Override
    public void onInitializationFailed(boolean isNeedToReportError, String providerName) {
        if (providerName.equals(activeName)) {
            onLoadFailed();
        }
    }

    @Override
    public AdSize getSize() {
        return size;
    }

    @Override
    public int getContainerWidthDp() {
        // Pixels to dp, rounded: 1080 px at density 2.75 is 392.7, which gives 393.
        return Math.round(getContainerWidthPx() / container.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getContainerHeightDp() {
        return Math.round(getContainerHeightPx() / container.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getContainerWidthPx() {
        return container.getBannerWidthPx();
    }

    @Override
    public int getContainerHeightPx() {
        return container.getBannerHeightPx();
    }

    @Override
    public boolean isProviderActive(String providerName) {
        return providerName.equals(activeName);
    }

    /** The config carries no eCPM, so no provider outbids the active one. */
    @Override
    public boolean isProviderHighestECPM(String providerName) {
        return false;
    }
}
