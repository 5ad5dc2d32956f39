// Stand-in for Facebook Audience Network (served versions load only from its ad server, none offline): answers a load from the placement id, no network.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
