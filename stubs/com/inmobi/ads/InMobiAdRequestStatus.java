// Stand-in for the InMobi SDK (the served 7.2.7 lacks SdkInitializationListener): answers a load from the account id given at init, no network.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String message;

    InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
