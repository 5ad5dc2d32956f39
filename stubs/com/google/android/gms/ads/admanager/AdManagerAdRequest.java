// Stand-in for Google Mobile Ads (play-services-ads; no served version fits this build or loads offline): answers a load from its ad unit id, no network.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    private final Bundle customTargeting = new Bundle();

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
