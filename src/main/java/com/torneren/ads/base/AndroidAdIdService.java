/*
 * Obtains the advertising id once and caches it. getAdId either answers at once from the cached
 * fields or runs tryGetAdId on a short-lived worker thread. tryGetAdId uses the Amazon settings
 * lookup on Fire TV devices and the Play services client everywhere else. Any failure in either
 * path yields null instead of an exception, and that null is cached like a real id.
 */
package com.torneren.ads.base;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Looks up the advertising id until one lookup has finished. Later calls reuse the stored result,
 * even when it is null.
 */
public class AndroidAdIdService implements AdIdService {
    private final Context context;

    /**
     * Written only after adId on the worker thread; since both fields are volatile, a caller that
     * reads true here also sees the finished adId value.
     */
    private volatile boolean attemptMade = false;

    private volatile String adId;

    public AndroidAdIdService(final Context context) {
        this.context = context;
    }

    @Override
    public void getAdId(final AdIdListener listener) {
        if (attemptMade) {
            listener.onAdId(adId);
            return;
        }

        // Until a lookup has finished, each call looks up on a new worker thread, and the listener
        // is called on that thread; the thread ends after it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                adId = tryGetAdId();
                attemptMade = true;
                listener.onAdId(adId);
            }
        });
        executor.shutdown();
    }

    /**
     * Any error from the Play services availability check is swallowed and counts as unavailable,
     * including a class-loading error when the library is absent at runtime.
     */
    private boolean isGooglePlayServicesAvailable() {
        boolean playServicesAvailable = false;

        try {
            playServicesAvailable = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Throwable ignored) {
        }

        return playServicesAvailable;
    }

    private static String getAmazonAdId(Context context) {
        try {
            ContentResolver cr = context.getContentResolver();
            // A nonzero limit_ad_tracking setting returns null without reading the id; a missing
            // setting throws SettingNotFoundException, which also ends in null.
            boolean limitTracking = Settings.Secure.getInt(cr, "limit_ad_tracking") != 0;
            return limitTracking ? null : Settings.Secure.getString(cr, "advertising_id");
        } catch (Settings.SettingNotFoundException ignored) {
        }
        return null;
    }

    private String tryGetAdId() {
        String adId = null;

        if (DeviceUtils.isAmazonFireTV(context)) {
            adId = getAmazonAdId(context);
        } else {
            if (isGooglePlayServicesAvailable()) {
                try {
                    // Runs on the worker thread; a null Info or any thrown error leaves the result
                    // null.
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    adId = info != null ? info.getId() : null;
                } catch (Throwable ignored) {
                }
            }
        }
        return adId;
    }
}
