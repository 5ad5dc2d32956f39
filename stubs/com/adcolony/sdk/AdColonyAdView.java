// Stand-in for the AdColony SDK (no registry serves it): answers a banner request from the configured app id and zones, no network.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain placeholder of the requested size. */
public class AdColonyAdView extends FrameLayout {
    AdColonyAdView(Context context, AdColonyAdSize size) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
        setBackgroundColor(0xFFB0BEC5);
    }

    public boolean destroy() {
        removeAllViews();
        return true;
    }
}
