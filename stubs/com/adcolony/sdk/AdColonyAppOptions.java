// Stand-in for the AdColony SDK (no registry serves it): answers a banner request from the configured app id and zones, no network.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    private String gdprConsentString;
    private boolean gdprRequired;

    public AdColonyAppOptions setGDPRConsentString(String consentString) {
        this.gdprConsentString = consentString;
        return this;
    }

    public AdColonyAppOptions setGDPRRequired(boolean required) {
        this.gdprRequired = required;
        return this;
    }

    public String getGDPRConsentString() {
        return gdprConsentString;
    }

    public boolean getGDPRRequired() {
        return gdprRequired;
    }
}
