// Stand-in for the Vungle SDK (no registry serves it): starts from the app id and answers a banner load from the placement id, no network.
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

public final class Vungle {
    static Context appContext;

    public enum Consent { OPTED_IN, OPTED_OUT }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
    }

    /** Nothing to fetch here, so the callback hears at once: success with an app id, an error without. */
    public static void init(String appId, Context context, InitCallback callback) {
        if (appId == null || appId.trim().isEmpty()) {
            callback.onError(new VungleException("Invalid app id"));
            return;
        }
        appContext = context;
        callback.onSuccess();
    }
}
