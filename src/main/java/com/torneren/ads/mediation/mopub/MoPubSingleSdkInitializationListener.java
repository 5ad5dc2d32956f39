/*
 * Fans one MoPub SDK initialization callback out to every provider registered through addListener.
 * Each registered listener is told once and then forgotten, so it must register again to hear a
 * later initialization.
 */
package com.torneren.ads.mediation.mopub;

import com.mopub.common.SdkInitializationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The one listener given to MoPub.initializeSdk; it tells every provider that waited on the
 * initialization, once each.
 */
public final class MoPubSingleSdkInitializationListener implements SdkInitializationListener {

    private static final MoPubSingleSdkInitializationListener INSTANCE = new MoPubSingleSdkInitializationListener();

    private final List<SdkInitializationListener> listeners = new ArrayList<>();

    private MoPubSingleSdkInitializationListener() {
    }

    public static MoPubSingleSdkInitializationListener getInstance() {
        return INSTANCE;
    }

    public void addListener(SdkInitializationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onInitializationFinished() {
        // Copying and clearing before the calls lets a listener re-register from inside its
        // callback without disturbing the loop.
        List<SdkInitializationListener> waiting = new ArrayList<>(listeners);
        listeners.clear();
        for (SdkInitializationListener listener : waiting) {
            listener.onInitializationFinished();
        }
    }
}
