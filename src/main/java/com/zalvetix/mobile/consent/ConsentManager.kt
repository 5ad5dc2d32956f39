package com.zalvetix.mobile.consent

import android.app.Activity
import android.content.Context

interface ConsentManager {
    /** Asks the user for consent unless it is already known; the activity hears of it as a [ConsentCompleteListener]. */
    fun presentConsentForm(activity: Activity)

    fun resetConsent(context: Context)
}
