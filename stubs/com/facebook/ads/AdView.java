// Stand-in for Facebook Audience Network (served versions load only from its ad server, none offline): answers a load from the placement id, no network.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A placement id loads a plain placeholder of the size's height; a blank one fails. */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        if (config.listener == null) return;
        if (placementId == null || placementId.trim().isEmpty()) {
            config.listener.onError(this, new AdError("Invalid placement id"));
            return;
        }
        setBackgroundColor(0xFFB0BEC5);
        config.listener.onAdLoaded(this);
    }

    /** A destroyed banner shows nothing. */
    public void destroy() {
        removeAllViews();
        setBackground(null);
    }

    public static class AdViewLoadConfig {
        private final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
