/*
 * Serializable data holding one consent category's display title, key and description.
 */
package com.zalvetix.mobile.consent.tealium

import java.io.Serializable

data class TealiumConsentCategory(val title: String, val category: String, val description: String): Serializable
