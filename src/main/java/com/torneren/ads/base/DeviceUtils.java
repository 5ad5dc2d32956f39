/*
 * Both checks ask the package manager whether the device declares one system feature: the Fire TV
 * feature string or the platform's leanback (TV interface) feature; no setup call is needed first.
 */
package com.torneren.ads.base;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells TV devices apart by the system features they declare.
 */
public final class DeviceUtils {
    private static final String FEATURE_FIRE_TV = "amazon.hardware.fire_tv";

    private DeviceUtils() {
    }

    public static boolean isAmazonFireTV(Context context) {
        return context.getPackageManager().hasSystemFeature(FEATURE_FIRE_TV);
    }

    public static boolean isGoogleTv(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }
}
