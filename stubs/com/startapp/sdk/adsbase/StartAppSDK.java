// Stand-in for the StartApp SDK (no registry serves it): a banner loads once the SDK was started with an app id, no network.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;

public final class StartAppSDK {
    private static String appId;

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }

    public static void init(Activity activity, String developerId, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }

    public static boolean isStarted() {
        return appId != null && !appId.trim().isEmpty();
    }
}
