// Stand-in for the AdColony SDK (no registry serves it): answers a banner request from the configured app id and zones, no network.
package com.adcolony.sdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
    private static Activity activity;
    private static final Set<String> zones = new HashSet<>();
    private static AdColonyAppOptions appOptions;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        appOptions = options;
        return configure(activity, appId, zoneIds);
    }

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }

    /** A blank app id configures nothing. */
    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        if (appId == null || appId.trim().isEmpty()) return false;
        AdColony.activity = activity;
        zones.addAll(Arrays.asList(zoneIds));
        return true;
    }

    /** Fills a zone given to configure; any other zone is not filled. */
    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        if (activity == null || !zones.contains(zoneId)) {
            listener.onRequestNotFilled(new AdColonyZone(zoneId));
            return false;
        }
        listener.onRequestFilled(new AdColonyAdView(activity, size));
        return true;
    }
}
