/*
 * Whether the user gave GDPR consent, carried by MediationContext to the providers.
 */
package com.torneren.ads.mediation.common;

public enum GDPRUserConsent {
    CONSENT,
    NO_CONSENT
}
