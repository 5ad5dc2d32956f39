/*
 * Single-method listener that is handed a TornerenAdsException.
 */
package torneren.sdk.ads.callback;

import torneren.sdk.ads.exception.TornerenAdsException;

public interface TornerenAdsErrorCallback {
    void onError(TornerenAdsException tornerenAdsException);
}
