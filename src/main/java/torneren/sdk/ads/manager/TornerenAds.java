/*
 * Contract for an ad manager: initialise with a Context and report the outcome as a boolean, and
 * create a banner for a TornerenAdView, returning a String. It also starts advertising and
 * registers result and error listeners.
 */
package torneren.sdk.ads.manager;

import android.content.Context;

import torneren.sdk.ads.callback.TornerenAdsErrorCallback;
import torneren.sdk.ads.callback.TornerenAdsResultCallback;
import torneren.sdk.ads.widget.TornerenAdView;

public interface TornerenAds {
    boolean initialize(Context context);
    String createBanner(TornerenAdView tornerenAdView);
    void startAdvertisement();
    void addResultListener(TornerenAdsResultCallback tornerenAdsResultCallback);
    void addErrorListener(TornerenAdsErrorCallback tornerenAdsErrorCallback);
}
