// Stand-in for the StartApp SDK (no registry serves it): a banner loads once the SDK was started with an app id, no network.
package com.startapp.sdk.ads.banner;

import android.content.Context;

import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class Banner extends BannerStandard {
    public Banner(Context context, AdPreferences preferences, BannerListener listener) {
        super(context, listener);
    }
}
