/*
 * Callbacks for an RTB banner's load, load failure and click.
 */
package com.torneren.ads.rtb;

public interface BannerAdEventListener {
    void onAdLoad(int providerId, Ad.Ext ext);

    void onAdFailedToLoad(String message);

    void onAdClicked();
}
