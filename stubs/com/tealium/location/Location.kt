// Stand-in for the Tealium SDK (no registry serves it): location tracking through Android's LocationManager, adding the last fix to dispatches.
package com.tealium.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.tealium.core.Collector
import com.tealium.core.CollectorFactory
import com.tealium.core.Collectors
import com.tealium.core.Tealium

class TealiumLocation internal constructor(context: Context) : Collector {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var lastLocation: Location? = null
    private val listener = LocationListener { lastLocation = it }

    /** The caller checks the location permission first. */
    @SuppressLint("MissingPermission")
    fun startLocationTracking(isHighAccuracy: Boolean, updateInterval: Int) {
        val provider = if (isHighAccuracy) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        manager.requestLocationUpdates(provider, updateInterval.toLong(), 0f, listener, Looper.getMainLooper())
    }

    fun stopLocationTracking() = manager.removeUpdates(listener)

    override fun collect(): Map<String, Any> =
        lastLocation?.let { mapOf("latitude" to it.latitude, "longitude" to it.longitude) } ?: emptyMap()
}

val Collectors.location: CollectorFactory
    get() = CollectorFactory { config -> TealiumLocation(config.application) }

/** The location collector of this instance, if it was configured. */
val Tealium.location: TealiumLocation?
    get() = collectors.filterIsInstance<TealiumLocation>().firstOrNull()
