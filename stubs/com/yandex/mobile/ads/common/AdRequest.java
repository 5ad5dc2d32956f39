// Stand-in for the Yandex Mobile Ads SDK (no registry serves it): answers a load from the block id, no network.
package com.yandex.mobile.ads.common;

import android.location.Location;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder setContextQuery(String contextQuery) {
            return this;
        }

        public Builder setLocation(Location location) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
