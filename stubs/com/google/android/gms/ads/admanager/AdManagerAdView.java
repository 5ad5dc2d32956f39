// Stand-in for Google Mobile Ads (play-services-ads; no served version fits this build or loads offline): answers a load from its ad unit id, no network.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
