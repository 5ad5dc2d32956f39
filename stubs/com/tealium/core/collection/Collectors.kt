// Stand-in for the Tealium SDK (no registry serves it): the standard collectors, each adding a few values to every dispatch.
package com.tealium.core.collection

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.tealium.core.Collector
import com.tealium.core.CollectorFactory
import com.tealium.core.Collectors

private fun collector(values: () -> Map<String, Any?>) = object : Collector {
    @Suppress("UNCHECKED_CAST")
    override fun collect() = values().filterValues { it != null } as Map<String, Any>
}

val Collectors.tealium: CollectorFactory
    get() = CollectorFactory { config ->
        collector {
            mapOf("tealium_account" to config.accountName, "tealium_profile" to config.profileName,
                "tealium_environment" to config.environment.name.lowercase(), "tealium_datasource" to config.dataSourceId)
        }
    }

val Collectors.time: CollectorFactory
    get() = CollectorFactory { collector { mapOf("timestamp_unix_milliseconds" to System.currentTimeMillis()) } }

val Collectors.app: CollectorFactory
    get() = CollectorFactory { config ->
        val app = config.application
        collector {
            mapOf("app_rdns" to app.packageName,
                "app_version" to app.packageManager.getPackageInfo(app.packageName, 0).versionName)
        }
    }

val Collectors.device: CollectorFactory
    get() = CollectorFactory { collector { mapOf("device_model" to Build.MODEL, "device_os_version" to Build.VERSION.RELEASE) } }

@Suppress("DEPRECATION")
val Collectors.connectivity: CollectorFactory
    get() = CollectorFactory { config ->
        val manager = config.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        collector { mapOf("connection_type" to (manager.activeNetworkInfo?.typeName?.lowercase() ?: "none")) }
    }
