/*
 * Writes info and error messages to the platform log under one fixed tag.
 */
package com.torneren.ads.mediation.logger;

import android.util.Log;

public final class AdsATALog {
    private static final String TAG = "AdsATA";

    private AdsATALog() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
