// Stand-in for the MoPub SDK (its ad service is gone; served versions load nothing offline): initializes on the main looper and answers a load from the ad unit id, no network.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MoPub {
    private static boolean initialized;

    public static boolean isSdkInitialized() {
        return initialized;
    }

    /** Finishes on the main looper, as the SDK does after its own start-up. */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationFinished();
        });
    }
}
