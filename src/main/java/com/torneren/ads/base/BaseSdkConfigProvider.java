/*
 * Assembles an SDK configuration in two asynchronous hops. get asks the ad id service first, then
 * posts to the main thread to read the WebView user agent, then hands both values to the
 * subclass's complete. Platform and plugin names are derived from device type and manifest data. A
 * subclass that calls setSdkConfig makes later get calls answer immediately from that stored
 * value.
 */
package com.torneren.ads.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.webkit.WebView;

public abstract class BaseSdkConfigProvider<T extends SdkConfig> implements SdkConfigProvider<T> {
    private static final String MANIFEST_KEY_PLUGIN = "torneren.sdk.plugin";
    private static final String PLATFORM_ANDROID = "android";
    private static final String PLATFORM_ANDROID_TV = "androidtv";
    private static final String PLATFORM_FIRE_TV = "firetv";

    private final Context context;
    private final String key;
    private final SdkPlugin sdkPlugin;
    private final AdIdService adIdService;

    /**
     * Stays null until a subclass stores a result; until then each get call starts its own full
     * lookup.
     */
    private T sdkConfig;

    public BaseSdkConfigProvider(Context context, String key, SdkPlugin sdkPlugin, AdIdService adIdService) {
        this.context = context;
        this.key = key;
        this.sdkPlugin = sdkPlugin;
        this.adIdService = adIdService;
    }

    @Override
    public void get(final Listener<T> listener) {
        if (sdkConfig != null) {
            listener.onSdkConfigRetrieved(sdkConfig);
            return;
        }

        adIdService.getAdId(new AdIdService.AdIdListener() {
            @Override
            public void onAdId(final String adId) {
                getUserAgent(listener, adId);
            }
        });
    }

    private void getUserAgent(final Listener<T> listener, final String adId) {
        // The WebView is created on the main looper because WebView instances belong to the UI
        // thread; complete and the listener therefore run there on a fresh lookup.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String userAgent = null;

                // If the WebView cannot be created, userAgent stays null and complete still runs.
                try {
                    WebView webView = new WebView(context);
                    userAgent =  webView.getSettings().getUserAgentString();
                    webView.destroy();
                } catch (Throwable ignored) {
                }

                complete(listener, adId, userAgent);
            }
        });

    }

    protected abstract void complete(Listener<T> listener, String adId, String  userAgent);

    protected String getPlatform() {
        if (DeviceUtils.isAmazonFireTV(context)) {
            return PLATFORM_FIRE_TV;
        } else if (DeviceUtils.isGoogleTv(context)) {
            return PLATFORM_ANDROID_TV;
        }

        return PLATFORM_ANDROID;
    }

    /**
     * Fire TV and Android TV detection override both the constructor plugin and the manifest;
     * otherwise a non-null constructor plugin wins, then the torneren.sdk.plugin manifest entry.
     */
    protected String getPlugin() {
        if (DeviceUtils.isAmazonFireTV(context)) {
            return SdkPlugin.FIRE_TV.getName();
        } else if (DeviceUtils.isGoogleTv(context)) {
            return SdkPlugin.ANDROID_TV.getName();
        }

        if (sdkPlugin != null) {
            return sdkPlugin.getName();
        } else {
            String plugin = SdkPlugin.ANDROID.getName();
            // If reading the manifest throws, for example when the app has no meta-data bundle,
            // the default "android" is kept; if meta-data exists but lacks the key, getString
            // yields null and null is returned.
            try {
                plugin = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString(MANIFEST_KEY_PLUGIN);
            } catch (Throwable ignored) {
            }

            return plugin;
        }

    }

    protected String getKey() {
        return key;
    }

    protected Context getContext() {
        return context;
    }

    protected void setSdkConfig(T sdkConfig) {
        this.sdkConfig = sdkConfig;
    }
}
