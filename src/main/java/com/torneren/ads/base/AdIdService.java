/*
 * Asynchronous lookup of an advertising id, reported through a single-method listener callback.
 */
package com.torneren.ads.base;

public interface AdIdService {
    void getAdId(AdIdListener listener);

    interface AdIdListener {
        void onAdId(String adId);
    }
}
