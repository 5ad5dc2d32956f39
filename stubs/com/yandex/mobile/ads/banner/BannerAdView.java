// Stand-in for the Yandex Mobile Ads SDK (no registry serves it): answers a load from the block id, no network.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/** A block id loads a plain placeholder of the size; a blank one fails. */
public class BannerAdView extends FrameLayout {
    private String blockId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener == null) return;
        if (blockId == null || blockId.trim().isEmpty()) {
            listener.onAdFailedToLoad(new AdRequestError("Invalid block id"));
            return;
        }
        setBackgroundColor(0xFFB0BEC5);
        listener.onAdLoaded();
    }

    public void destroy() {
        removeAllViews();
    }
}
