// Stand-in for the Vungle SDK (no registry serves it): starts from the app id and answers a banner load from the placement id, no network.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import java.util.HashMap;
import java.util.Map;

/** Placements loaded by size; a loaded placement plays at that size as a placeholder banner. */
public final class Banners {
    private static final Map<String, AdConfig.AdSize> loaded = new HashMap<>();

    public static void loadBanner(String placementId, BannerAdConfig config, LoadAdCallback callback) {
        if (!Vungle.isInitialized() || placementId == null || placementId.trim().isEmpty()) {
            callback.onError(placementId, new VungleException(Vungle.isInitialized() ? "Invalid placement id" : "Vungle is not initialized"));
            return;
        }
        loaded.put(placementId, config.adSize);
        callback.onAdLoad(placementId);
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) {
        return size == loaded.get(placementId);
    }

    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        return new VungleBanner(Vungle.appContext, config.adSize);
    }
}
