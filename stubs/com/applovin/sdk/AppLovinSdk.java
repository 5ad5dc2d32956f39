// Stand-in for the AppLovin SDK (served versions load only from its ad server, none offline): answers a load from the SDK key, no network.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private final String sdkKey;

    private AppLovinSdk(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk(sdkKey);
    }

    /** Nothing to fetch here; the listener, if any, hears at once. */
    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) listener.onSdkInitialized();
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }
}
