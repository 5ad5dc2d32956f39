// Stand-in for Facebook Audience Network (served versions load only from its ad server, none offline): answers a load from the placement id, no network.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
