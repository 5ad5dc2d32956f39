/*
 * Asynchronous source of an SdkConfig, delivered to a listener once it is ready.
 */
package com.torneren.ads.base;

public interface SdkConfigProvider<T extends SdkConfig> {
    void get(Listener<T> listener);

    interface Listener<T extends SdkConfig> {
        void onSdkConfigRetrieved(T config);
    }
}
