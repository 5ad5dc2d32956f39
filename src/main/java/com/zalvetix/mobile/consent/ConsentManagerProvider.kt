package com.zalvetix.mobile.consent

import android.content.Context
import org.json.JSONObject

object ConsentManagerProvider {
    private val factories = mutableMapOf<String, ConsentManagerFactory>()
    private var configuration: JSONObject? = null

    /** The consent config; its "provider" names the factory that [provide] uses. */
    fun configure(configuration: JSONObject?) {
        this.configuration = configuration
    }

    fun register(factory: ConsentManagerFactory) {
        factories[factory.provides()] = factory
    }

    /** Null when no config is set or no registered factory provides its provider. */
    fun provide(context: Context): ConsentManager? {
        val configuration = configuration ?: return null
        return factories[configuration.optString("provider")]?.createConsentManager(context, configuration)
    }
}
