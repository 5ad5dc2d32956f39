/*
 * Fills a plain SdkConfig from the key, detected platform and plugin, package name, ad id and user
 * agent. It caches the result through setSdkConfig, so later get calls skip the lookup, then
 * notifies the listener.
 */
package com.torneren.ads.base;

import android.content.Context;

public class DefaultSdkConfigProvider extends BaseSdkConfigProvider<SdkConfig> {

    public DefaultSdkConfigProvider(Context context, String key, SdkPlugin sdkPlugin, AdIdService adIdService) {
        super(context, key, sdkPlugin, adIdService);
    }

    @Override
    protected void complete(Listener<SdkConfig> listener, String adId, String userAgent) {
        SdkConfig config = new SdkConfig(getKey(), getPlatform(), getPlugin(), getContext().getPackageName(), adId, userAgent);
        setSdkConfig(config);
        listener.onSdkConfigRetrieved(config);
    }
}
