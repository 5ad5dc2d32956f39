/*
 * Registers under the name "Tealium" and builds a TealiumConsentManager from an optional JSON
 * configuration. The same JSON sets up the shared Tealium instance through TealiumProvider and is
 * parsed into a TealiumConsentConfig by a lazily created Gson.
 */
package com.zalvetix.mobile.consent.tealium

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalvetix.mobile.consent.ConsentManager
import com.zalvetix.mobile.consent.ConsentManagerFactory
import org.json.JSONObject
import se.obnetor.iap.tealium.TealiumProvider

object TealiumConsentManagerFactory : ConsentManagerFactory {
    private val gson: Gson by lazy {
        GsonBuilder().create()
    }

    override fun provides(): String = "Tealium"

    override fun createConsentManager(context: Context, configuration: JSONObject?): ConsentManager {
        val wrappedConsentManager = TealiumProvider.provide(context.applicationContext as Application, configuration).consentManager
        val consentConfig = gson.fromJson(configuration?.toString(), TealiumConsentConfig::class.java)
        return TealiumConsentManager(wrappedConsentManager, consentConfig)
    }
}
