// Stand-in for the Tealium SDK (no registry serves it): the settings a Tealium instance is created from.
package com.tealium.core

import android.app.Application

enum class Environment { DEV, QA, PROD }

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val dataSourceId: String?,
    val collectors: MutableSet<CollectorFactory>,
    val dispatchers: MutableSet<DispatcherFactory>,
    val modules: MutableSet<ModuleFactory>
) {
    /** Extra settings, written by extension functions such as setConsentManagerPolicy. */
    val options = mutableMapOf<String, Any>()
}
