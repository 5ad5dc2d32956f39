/*
 * Builds a Tealium SDK configuration from a nested settings map. Account, profile, data source key
 * and environment are read from its "tealium" entry, and any missing one fails fast. Modules,
 * collectors and the dispatcher are fixed in code rather than read from the map, and the result
 * carries a GDPR consent policy with a 90-day expiry.
 */
package se.obnetor.iap.tealium

import android.app.Application
import android.content.Context

import com.tealium.adidentifier.adIdentifier
import com.tealium.core.CollectorFactory
import com.tealium.core.Collectors
import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers
import com.tealium.core.Environment
import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.TealiumConfig
import com.tealium.core.collection.app
import com.tealium.core.collection.connectivity
import com.tealium.core.collection.device
import com.tealium.core.collection.tealium
import com.tealium.core.collection.time
import com.tealium.core.consent.ConsentExpiry
import com.tealium.core.consent.ConsentPolicy
import com.tealium.core.consent.setConsentExpiry
import com.tealium.core.consent.setConsentManagerPolicy
import com.tealium.crashreporter.crashReporter
import com.tealium.installreferrer.installReferrer
import com.tealium.lifecycle.lifecycle
import com.tealium.location.location
import com.tealium.tagmanagementdispatcher.tagManagement

import java.util.concurrent.TimeUnit


object TealiumConfigProvider {

    /**
     * Expects config to hold a "tealium" map. A missing or non-string required field throws
     * NullPointerException naming that field, because `as?` turns both absence and a wrong type
     * into null.
     */
    internal fun fromMap(context: Context, config: Map<String, Any>?): TealiumConfig {
        val tealiumConfig = config?.get("tealium") as? Map<String, Any>
                ?: throw NullPointerException("Tealium config cannot be null.")

        val application = context.applicationContext as Application

        val account = tealiumConfig["account"] as? String
                ?: throw NullPointerException("Tealium config needs to contain an account.")

        val profile = tealiumConfig["profile"] as? String
                ?: throw NullPointerException("Tealium config needs to contain a profile.")

        val dataSourceKey = tealiumConfig["dataSourceKey"] as? String
                ?: throw NullPointerException("Tealium config needs to contain a data source key.")

        // Uppercased before matching, so "dev" and "DEV" select the same constant. An unknown name
        // makes valueOf throw IllegalArgumentException, not the NullPointerException below.
        val environment = (tealiumConfig["environment"] as? String)?.uppercase()?.let {
            Environment.valueOf(it)
        } ?: throw NullPointerException("Tealium config needs to contain an environment.")

        // These three sets are the same for every config; the map only supplies identity and
        // environment.
        val moduleFactories = mutableSetOf<ModuleFactory>(
                Modules.lifecycle,
                Modules.adIdentifier,
                Modules.crashReporter,
                Modules.installReferrer
        )

        val collectorFactories = mutableSetOf<CollectorFactory>(
                Collectors.tealium,
                Collectors.time,
                Collectors.app,
                Collectors.device,
                Collectors.connectivity,
                Collectors.location
        )

        val dispatcherFactories = mutableSetOf<DispatcherFactory>(
                Dispatchers.tagManagement
        )

        // Arguments are positional, so environment comes before dataSourceKey, and collectors come
        // before dispatchers and modules.
        return TealiumConfig(
                application,
                account,
                profile,
                environment,
                dataSourceKey,
                collectorFactories,
                dispatcherFactories,
                moduleFactories
        ).apply {
            setConsentManagerPolicy(ConsentPolicy.GDPR)
            // Consent decisions recorded under the GDPR policy expire after 90 days.
            setConsentExpiry(ConsentExpiry(90, TimeUnit.DAYS))
        }
    }
}
