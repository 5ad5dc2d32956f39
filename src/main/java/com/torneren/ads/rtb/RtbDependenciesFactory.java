/*
 * Builds the ad web service and its dependencies on first request and caches each object in a
 * field. getAdWebService pulls in the HTTP client and the SDK config provider, and the config
 * provider in turn pulls in the ad ID service. One call therefore creates the whole chain, and
 * later calls return the same instances. RTBAd creates one factory per ad and keeps only the web
 * service.
 */
package com.torneren.ads.rtb;

import android.content.Context;

import com.torneren.ads.base.AdIdService;
import com.torneren.ads.base.AndroidAdIdService;
import com.torneren.ads.base.DefaultSdkConfigProvider;
import com.torneren.ads.base.SdkPlugin;
import com.torneren.http.HttpClient;
import com.torneren.http.SimpleHttpClient;

public class RtbDependenciesFactory {

    private final Context context;
    private final String key;
    private final SdkPlugin sdkPlugin;
    private volatile HttpClient httpClient;
    private volatile AdIdService adIdService;
    private volatile DefaultSdkConfigProvider sdkConfigProvider;
    private volatile AdWebService adWebService;

    /**
     * Keeps a strong reference to the context, unlike RTBAd's weak one.
     */
    RtbDependenciesFactory(Context context, String key, SdkPlugin sdkPlugin) {
        this.context = context;
        this.key = key;
        this.sdkPlugin = sdkPlugin;
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    public SdkPlugin getSdkPlugin() {
        return sdkPlugin;
    }

    public AdIdService getAdIdService() {
        if (adIdService == null) {
            adIdService = new AndroidAdIdService(getContext());
        }
        return adIdService;
    }


    public HttpClient getHttpClient() {
        if (this.httpClient == null) {
            this.httpClient = new SimpleHttpClient();
        }
        return this.httpClient;
    }

    /**
     * Receives the same context, key and plugin the factory was built with, plus the lazily
     * created ad ID service.
     */
    public DefaultSdkConfigProvider getSdkConfigProvider() {
        if (sdkConfigProvider == null) {
            sdkConfigProvider = new DefaultSdkConfigProvider(
                    getContext(),
                    getKey(),
                    getSdkPlugin(),
                    getAdIdService());
        }
        return sdkConfigProvider;
    }

    public AdWebService getAdWebService() {
        if (adWebService == null) {
            adWebService = new DefaultAdWebService(
                    getHttpClient(),
                    getSdkConfigProvider()
            );
        }
        return adWebService;
    }

}
