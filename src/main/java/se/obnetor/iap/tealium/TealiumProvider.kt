package se.obnetor.iap.tealium

import android.content.Context

import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.location.location

import org.json.JSONObject

import se.obnetor.iap.khaleej.getLocationPermissionGranted

import timber.log.Timber

object TealiumProvider {

    private const val TEALIUM_NAME = "tealium_instance"

    /**
     * Once set, this instance is returned by every later provide call, and any new config is
     * ignored.
     */
    private var tealium: Tealium? = null

    /**
     * Creates the tealium instance with the provided [TealiumConfig].
     * If a [Tealium] instance already exists the provided instance is returned.
     */
    internal fun provide(context: Context, config: JSONObject?): Tealium {
        return provide(context, config?.toMap())
    }

    /**
     * Creates the tealium instance with the provided [TealiumConfig].
     * If a [Tealium] instance already exists the provided instance is returned.
     */
    internal fun provide(context: Context, config: Map<String, Any>?): Tealium {
        // fromMap only runs when no instance exists. Config errors therefore surface only on the
        // first successful creation.
        return tealium ?: TealiumConfigProvider.fromMap(context, config).let { tealiumConfig ->
            Tealium.create(TEALIUM_NAME, tealiumConfig)
        }.also {
            tealium = it
        }
    }

    /**
     * Returns the tealium instanced created by [TealiumProvider.provide],
     * or null if not yet initialized.
     */
    internal fun provideOrNull(): Tealium? = tealium

    /**
     * Returns true only when location permission is granted, an instance exists and it has the
     * location module. Any Throwable is logged and reported as false.
     */
    internal fun startLocationTracking(context: Context): Boolean {
        return try {
            if (context.getLocationPermissionGranted()) {
                provideOrNull()?.location?.let { location ->
                    location.startLocationTracking(false, 60000)
                    true
                } ?: false
            } else {
                false
            }
        } catch (th: Throwable) {
            Timber.d(th, "Failed to start location tracking!")
            false
        }
    }

    /**
     * Does nothing without location permission or an instance. Failures are logged only.
     */
    internal fun stopLocationTracking(context: Context) {
        try {
            if (context.getLocationPermissionGranted()) {
                provideOrNull()?.location?.stopLocationTracking()
            }
        } catch (th: Throwable) {
            Timber.d(th, "Failed to stop location tracking!")
        }
    }
}
