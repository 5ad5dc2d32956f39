// Stand-in for the Vungle SDK (no registry serves it): starts from the app id and answers a banner load from the placement id, no network.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain placeholder of its size. */
public class VungleBanner extends FrameLayout {
    VungleBanner(Context context, AdConfig.AdSize size) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
        setBackgroundColor(0xFFB0BEC5);
    }

    public void finishAd() {
    }

    public void destroyAd() {
        removeAllViews();
    }
}
