// Stand-in for the Vungle SDK (no registry serves it): starts from the app id and answers a banner load from the placement id, no network.
package com.vungle.warren;

public class BannerAdConfig {
    AdConfig.AdSize adSize = AdConfig.AdSize.BANNER;

    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }

    public void setMuted(boolean muted) {
    }
}
