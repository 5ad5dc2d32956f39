// Stand-in for the MoPub SDK (its ad service is gone; served versions load nothing offline): initializes on the main looper and answers a load from the ad unit id, no network.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
