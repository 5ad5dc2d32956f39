// Stand-in for the InMobi SDK (the served 7.2.7 lacks SdkInitializationListener): answers a load from the account id given at init, no network.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** error is null when the SDK started. */
    void onInitializationComplete(Error error);
}
