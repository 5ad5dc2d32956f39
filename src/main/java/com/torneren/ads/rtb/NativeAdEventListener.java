/*
 * Delivers a loaded native ad's content or its load error text.
 */
package com.torneren.ads.rtb;

public interface NativeAdEventListener {
    void onAdLoad(NativeAdContent adContent);

    void onAdFailedToLoad(String error);
}
