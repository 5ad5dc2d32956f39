// Stand-in for the Yandex Mobile Ads SDK (no registry serves it): answers a load from the block id, no network.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
