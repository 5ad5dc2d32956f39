/*
 * Serves 320x50 banners through the Unity Ads SDK as a mediation provider. init starts the SDK
 * with the game id and registers this object as the banner listener. The first banner is requested
 * only once initialization has completed, which is tracked by a static flag shared by all
 * instances. loadNextAd tears down any current banner before asking for a new one. The loaded view
 * arrives in onUnityBannerLoaded, which stores it for adToView and reports success, while
 * initialization and banner errors both end in failLoad.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.HashSet;
import java.util.Set;

public class ProviderUnityAds extends BannerProviderBase implements IUnityAdsInitializationListener, IUnityBannerListener {
    public static final String KEY_GAME_ID = "GAME_ID";
    public static final String KEY_ZONE_ID = "zone_id";

    /**
     * Static, so once any instance sees initialization complete, the flag stays true for every
     * later instance.
     */
    private static boolean isInitialized;

    /**
     * View handed over by the SDK on load; it is cleared when the SDK reports the banner unloaded.
     */
    private View bannerView;

    /**
     * Returns false, rather than throwing, when the Unity banners class is not on the classpath.
     */
    static boolean isProviderInstalled() {
        try {
            Class.forName("com.unity3d.services.banners.UnityBanners");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    ProviderUnityAds(MediationContext mediationContext,
                     @Nullable AdNetworkConfig adNetworkConfig,
                     BannerProvider.Listener providerListener,
                     BannerProvider.BannerInfoProvider infoProvider) {
        super(mediationContext, adNetworkConfig, providerListener, infoProvider);
    }

    @Override
    void init(Context context, @Nullable String variant) {
        // The game id is read from the general credentials, not from the size-specific ones.
        String gameId = getAdNetworkConfig().getCredentials().get(KEY_GAME_ID);
        if (gameId == null) {
            failLoad("gameId is null");
            return;
        }
        UnityAds.initialize(context, gameId, this);
        UnityBanners.setBannerListener(this);
        // Before the first completion callback the flag is false, so this call reports "not
        // ready"; onInitializationComplete then starts the load itself.
        if (isInitialized) {
            loadNextAd();
        } else {
            failLoad("not ready");
        }
    }

    @Override
    void adToView() {
        if (bannerView == null) {
            return;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(bannerView, lp);
    }

    @Override
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> sizes = new HashSet<>();
        sizes.add(AdSize.BANNER_320x50);
        return sizes;
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction action, @Nullable Activity activity) {
        // Only DESTROY acts, tearing down the SDK's banner; pause and resume leave it running.
        switch (action) {
            case DESTROY:
                UnityBanners.destroy();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadNextAd() {
        Context context = getContext();
        // Loading needs an Activity. With any other context, or none, the method returns without
        // reporting anything.
        if (!(context instanceof Activity)) {
            return;
        }
        String zoneId = getAdNetworkConfig().getCredentials().get(KEY_ZONE_ID);
        if (zoneId == null) {
            failLoad("zoneId is null");
            return;
        }
        // The previous banner is torn down before the new request. bannerView changes only when
        // the load or unload callback arrives.
        UnityBanners.destroy();
        UnityBanners.loadBanner((Activity) context, zoneId);
    }

    @Override
    public void onUnityBannerLoaded(String placementId, View view) {
        bannerView = view;
        loadSuccess();
    }

    @Override
    public void onUnityBannerUnloaded(String placementId) {
        bannerView = null;
    }

    /**
     * Show and hide events are not used.
     */
    @Override
    public void onUnityBannerShow(String placementId) {

    }

    @Override
    public void onUnityBannerClick(String placementId) {
        click();
    }

    @Override
    public void onUnityBannerHide(String placementId) {

    }

    @Override
    public void onUnityBannerError(String message) {
        failLoad(message);
    }

    @Override
    public void onInitializationComplete() {
        // Only a completion that arrives while the flag is still false starts a load; later
        // completions just leave the flag set.
        if (!isInitialized) {
            loadNextAd();
        }
        isInitialized = true;
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        failLoad(message);
    }
}
