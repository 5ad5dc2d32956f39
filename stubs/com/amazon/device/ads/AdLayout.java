// Stand-in for the Amazon Mobile Ads SDK (no registry serves it): answers a load from the registered app key, no network.
package com.amazon.device.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Loads a plain placeholder of its size once an app key is registered; without one the load fails. */
public class AdLayout extends FrameLayout implements Ad {
    private DefaultAdListener listener = new DefaultAdListener();

    public AdLayout(Context context, AdSize size) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd() {
        if (AdRegistration.appKey == null || AdRegistration.appKey.trim().isEmpty()) {
            listener.onAdFailedToLoad(this, new AdError("Application key is not set"));
            return false;
        }
        setBackgroundColor(0xFFB0BEC5);
        listener.onAdLoaded(this, new AdProperties());
        return true;
    }

    public void destroy() {
        removeAllViews();
    }
}
