// Stand-in for Google Mobile Ads (play-services-ads; no served version fits this build or loads offline): answers a load from its ad unit id, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A load with an ad unit id and a size shows a plain placeholder holding the creative's WebView;
 * a blank ad unit id fails with INVALID_REQUEST (1).
 */
public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private WebView creative;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.trim().isEmpty() || adSize == null) {
            if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id or size"));
            return;
        }
        removeAllViews();
        creative = new WebView(getContext());
        addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(0xFFB0BEC5);
        if (adListener != null) adListener.onAdLoaded();
    }

    public void pause() {
        if (creative != null) creative.onPause();
    }

    public void resume() {
        if (creative != null) creative.onResume();
    }

    public void destroy() {
        if (creative != null) creative.destroy();
        creative = null;
        removeAllViews();
    }
}
