// Stand-in for the MoPub SDK (its ad service is gone; served versions load nothing offline): initializes on the main looper and answers a load from the ad unit id, no network.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

/** Loads a plain placeholder of its height once MoPub is initialized and an ad unit id is set. */
public class MoPubView extends FrameLayout {
    private BannerAdListener listener;
    private String adUnitId;

    public MoPubView(Context context) {
        super(context);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void setAdSize(MoPubAdSize size) {
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void setKeywords(String keywords) {
    }

    public void loadAd() {
        if (listener == null) return;
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
        } else if (!MoPub.isSdkInitialized()) {
            listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
        } else {
            setBackgroundColor(0xFFB0BEC5);
            listener.onBannerLoaded(this);
        }
    }

    public void destroy() {
        removeAllViews();
    }

    public enum MoPubAdSize {
        HEIGHT_50(50), HEIGHT_90(90), HEIGHT_250(250);

        final int height;

        MoPubAdSize(int height) {
            this.height = height;
        }
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
