// Stand-in for the Amazon Mobile Ads SDK (no registry serves it): answers a load from the registered app key, no network.
package com.amazon.device.ads;

import android.graphics.Rect;

public class DefaultAdListener {
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
    }

    public void onAdFailedToLoad(Ad ad, AdError error) {
    }

    public void onAdExpanded(Ad ad) {
    }

    public void onAdCollapsed(Ad ad) {
    }

    public void onAdDismissed(Ad ad) {
    }

    public void onAdResized(Ad ad, Rect rect) {
    }

    public void onAdExpired(Ad ad) {
    }
}
