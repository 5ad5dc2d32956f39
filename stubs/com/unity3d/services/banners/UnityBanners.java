// Stand-in for Unity Ads (no registry serves it): starts from the game id and answers a banner load from the placement id, no network.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.ads.UnityAds;

/** One banner at a time: a 320x50 placeholder for a placement id once Unity Ads is initialized. */
public final class UnityBanners {
    private static IUnityBannerListener listener;
    private static View banner;
    private static String bannerPlacementId;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        if (listener == null) return;
        if (!UnityAds.isInitialized() || placementId == null || placementId.trim().isEmpty()) {
            listener.onUnityBannerError(UnityAds.isInitialized() ? "Invalid placement id" : "Unity Ads is not initialized");
            return;
        }
        banner = new View(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        banner.setMinimumWidth((int) (320 * density));
        banner.setMinimumHeight((int) (50 * density));
        banner.setBackgroundColor(0xFFB0BEC5);
        bannerPlacementId = placementId;
        listener.onUnityBannerLoaded(placementId, banner);
    }

    public static void destroy() {
        if (banner == null) return;
        if (banner.getParent() instanceof ViewGroup) ((ViewGroup) banner.getParent()).removeView(banner);
        banner = null;
        if (listener != null) listener.onUnityBannerUnloaded(bannerPlacementId);
    }
}
