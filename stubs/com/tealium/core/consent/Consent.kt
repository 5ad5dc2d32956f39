// Stand-in for the Tealium SDK (no registry serves it): user consent kept in SharedPreferences, under the configured policy and expiry.
package com.tealium.core.consent

import android.content.Context
import android.util.Log
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import java.util.concurrent.TimeUnit

enum class ConsentStatus { UNKNOWN, CONSENTED, NOT_CONSENTED }

enum class ConsentCategory {
    AFFILIATES, ANALYTICS, BIG_DATA, CDP, COOKIEMATCH, CRM, DISPLAY_ADS, EMAIL, ENGAGEMENT,
    MISC, MOBILE, MONITORING, PERSONALIZATION, SEARCH, SOCIAL
}

/** GDPR: nothing is sent before the user consents; undecided dispatches wait for the decision. */
enum class ConsentPolicy { GDPR }

/** How long a stored decision holds before the user is asked again. */
data class ConsentExpiry(val time: Long, val unit: TimeUnit)

private const val POLICY = "consent_manager_policy"
private const val EXPIRY = "consent_expiry"

fun TealiumConfig.setConsentManagerPolicy(policy: ConsentPolicy) {
    options[POLICY] = policy
}

fun TealiumConfig.setConsentExpiry(expiry: ConsentExpiry) {
    options[EXPIRY] = expiry
}

class ConsentManager internal constructor(private val config: TealiumConfig, private val onConsented: () -> Unit) {

    private val prefs = config.application.getSharedPreferences(
        "tealium.consent.${config.accountName}.${config.profileName}", Context.MODE_PRIVATE)
    private val policy = config.options[POLICY] as? ConsentPolicy

    var userConsentStatus: ConsentStatus
        get() {
            val expiry = config.options[EXPIRY] as? ConsentExpiry
            val decidedAt = prefs.getLong(KEY_DECIDED_AT, 0L)
            if (expiry != null && decidedAt > 0 && System.currentTimeMillis() - decidedAt > expiry.unit.toMillis(expiry.time)) {
                Log.i(Tealium.TAG, "consent expired")
                reset()
            }
            return ConsentStatus.valueOf(prefs.getString(KEY_STATUS, null) ?: ConsentStatus.UNKNOWN.name)
        }
        set(value) = store(value, if (value == ConsentStatus.CONSENTED) ConsentCategory.values().toSet() else emptySet())

    /** The consented categories; null while the user has not decided. */
    var userConsentCategories: Set<ConsentCategory>?
        get() = if (userConsentStatus == ConsentStatus.UNKNOWN) null
            else prefs.getStringSet(KEY_CATEGORIES, null).orEmpty().map { ConsentCategory.valueOf(it) }.toSortedSet()
        set(value) = store(if (value.isNullOrEmpty()) ConsentStatus.NOT_CONSENTED else ConsentStatus.CONSENTED, value.orEmpty())

    fun reset() {
        prefs.edit().clear().apply()
        Log.i(Tealium.TAG, "consent reset")
    }

    internal fun allowsDispatch() = policy == null || userConsentStatus == ConsentStatus.CONSENTED

    internal fun isUndecided() = policy != null && userConsentStatus == ConsentStatus.UNKNOWN

    internal fun consentData(): Map<String, Any> = if (policy == null) emptyMap() else mapOf(
        "policy" to policy.name.lowercase(),
        "consent_status" to userConsentStatus.name.lowercase(),
        "consent_categories" to userConsentCategories.orEmpty().map { it.name.lowercase() })

    private fun store(status: ConsentStatus, categories: Set<ConsentCategory>) {
        prefs.edit().putString(KEY_STATUS, status.name)
            .putStringSet(KEY_CATEGORIES, categories.map { it.name }.toSet())
            .putLong(KEY_DECIDED_AT, System.currentTimeMillis()).apply()
        Log.i(Tealium.TAG, "consent $status ${categories.map { it.name.lowercase() }}")
        if (status == ConsentStatus.CONSENTED) onConsented()
    }

    private companion object {
        const val KEY_STATUS = "status"
        const val KEY_CATEGORIES = "categories"
        const val KEY_DECIDED_AT = "decided_at"
    }
}
