/*
 * Serializable bundle of consent prompt texts, button labels and the categories offered for
 * selection.
 */
package com.zalvetix.mobile.consent.tealium

import java.io.Serializable

data class TealiumConsentConfig(val consentMessage: String, val consentButtonTitle: String, val manageConsentButtonTitle: String, val manageConsentOkButtonTitle: String, val consentCategories: List<TealiumConsentCategory>): Serializable
