// Stand-in for the StartApp SDK (no registry serves it): a banner loads once the SDK was started with an app id, no network.
package com.startapp.sdk.adsbase.model;

import com.startapp.sdk.adsbase.SDKAdPreferences;

public class AdPreferences {
    public AdPreferences setLatitude(double latitude) {
        return this;
    }

    public AdPreferences setLongitude(double longitude) {
        return this;
    }

    public AdPreferences setAge(String age) {
        return this;
    }

    public AdPreferences setKeywords(String keywords) {
        return this;
    }

    public AdPreferences setGender(SDKAdPreferences.Gender gender) {
        return this;
    }
}
