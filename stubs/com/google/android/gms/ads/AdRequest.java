// Stand-in for Google Mobile Ads (play-services-ads; no served version fits this build or loads offline): answers a load from its ad unit id, no network.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
