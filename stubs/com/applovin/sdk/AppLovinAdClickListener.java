// Stand-in for the AppLovin SDK (served versions load only from its ad server, none offline): answers a load from the SDK key, no network.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
