/*
 * Single-method listener receiving a demand source string through onDemandFetched.
 */
package torneren.sdk.ads.callback;

public interface TornerenAdsResultCallback {
    void onDemandFetched(String demandSource);
}
