// Stand-in for Unity Ads (no registry serves it): starts from the game id and answers a banner load from the placement id, no network.
package com.unity3d.ads;

import android.content.Context;

public final class UnityAds {
    private static boolean initialized;

    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    /** Nothing to fetch here, so the listener hears at once: complete with a game id, failed without. */
    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        if (gameId == null || gameId.trim().isEmpty()) {
            listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Invalid game id");
            return;
        }
        initialized = true;
        listener.onInitializationComplete();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
