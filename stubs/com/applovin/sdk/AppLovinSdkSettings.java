// Stand-in for the AppLovin SDK (served versions load only from its ad server, none offline): answers a load from the SDK key, no network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
