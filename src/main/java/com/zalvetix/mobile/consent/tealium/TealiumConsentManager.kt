package com.zalvetix.mobile.consent.tealium

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zalvetix.mobile.consent.ConsentCompleteListener
import com.zalvetix.mobile.consent.ConsentManager
import com.tealium.core.consent.ConsentStatus

internal class TealiumConsentManager(
    private val wrappedConsentManager: com.tealium.core.consent.ConsentManager,
    private val consentConfig: TealiumConsentConfig,
) : ConsentManager {

    /**
     * Once consent is known, the listener is told at once and no dialog is shown. A non-AppCompat
     * activity gets no dialog and no callback.
     */
    override fun presentConsentForm(activity: Activity) {
        // If user has already accepted or declined consent, consent form should not be shown
        if (wrappedConsentManager.userConsentStatus != ConsentStatus.UNKNOWN) {
            (activity as? ConsentCompleteListener)?.onConsentFormPresentationComplete()
            return
        }

        // Checking that we have a parent activity
        (activity as? AppCompatActivity)?.supportFragmentManager?.let { fragmentManager ->
            // Showing the dialog if it hasn't already been presented
            if (fragmentManager.findFragmentByTag(CONSENT_FRAGMENT_TAG) == null) {
                // The tag lookup stops repeated calls from stacking a second dialog.
                TealiumConsentDialogFragment.newInstance(consentConfig)
                    .show(fragmentManager, CONSENT_FRAGMENT_TAG)
            }
        }
    }

    override fun resetConsent(context: Context) {
        wrappedConsentManager.reset()
    }

    companion object {
        private const val CONSENT_FRAGMENT_TAG = "se.obnetor.iap.consent.tealium.consent-fragment-tag"
    }
}
