/*
 * A profile button that clears stored consent and reopens the consent form, so the user can choose
 * again.
 */
package se.obnetor.profile

import com.facebook.litho.ComponentContext
import com.zalvetix.mobile.consent.ConsentManagerProvider

import se.obnetor.frtutilities.ktx.findActivity
import se.obnetor.iap.theme.Theme
import se.obnetor.profile.button.ButtonItem

class ConsentItem: ButtonItem() {

    /**
     * Does nothing without a context or consent manager. Consent is still reset even when no
     * activity is found to show the form.
     */
    override fun onTap(context: ComponentContext?, moduleIdentifier: String, theme: Theme) {
        context?.androidContext?.let { androidContext ->
            ConsentManagerProvider.provide(androidContext)?.also { consentManager ->
                consentManager.resetConsent(androidContext)
                androidContext.findActivity()?.let { activity ->
                    consentManager.presentConsentForm(activity)
                }
            }
        }
    }

    override fun dispose() {
    }
}
