// Stand-in for Unity Ads (no registry serves it): starts from the game id and answers a banner load from the placement id, no network.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
