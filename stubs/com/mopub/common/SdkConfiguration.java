// Stand-in for the MoPub SDK (its ad service is gone; served versions load nothing offline): initializes on the main looper and answers a load from the ad unit id, no network.
package com.mopub.common;

public class SdkConfiguration {
    final String adUnitId;

    private SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}
