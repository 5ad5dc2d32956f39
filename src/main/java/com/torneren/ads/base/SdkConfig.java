/*
 * Immutable bundle of the values an SDK request needs: API key, platform name, plugin name, app
 * package name, advertising id and WebView user agent. adId and userAgent are null when their
 * lookups failed, so readers must allow for null.
 */
package com.torneren.ads.base;

public class SdkConfig {
    private final String key;
    private final String platform;
    private final String plugin;
    private final String bundle;
    private final String adId;
    private final String userAgent;

    public SdkConfig(String key, String platform, String plugin, String bundle, String adId, String userAgent) {
        this.key = key;
        this.platform = platform;
        this.plugin = plugin;
        this.bundle = bundle;
        this.adId = adId;
        this.userAgent = userAgent;
    }

    public String getAdId() {
        return adId;
    }

    public String getBundle() {
        return bundle;
    }

    public String getKey() {
        return key;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlugin() {
        return plugin;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
