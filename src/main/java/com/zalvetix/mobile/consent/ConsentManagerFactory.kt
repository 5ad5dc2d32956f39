package com.zalvetix.mobile.consent

import android.content.Context
import org.json.JSONObject

interface ConsentManagerFactory {
    /** The provider name the consent config selects this factory by. */
    fun provides(): String

    fun createConsentManager(context: Context, configuration: JSONObject?): ConsentManager
}
