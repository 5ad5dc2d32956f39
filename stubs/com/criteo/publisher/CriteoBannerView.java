// Stand-in for the Criteo Publisher SDK (no registry serves it): answers a banner load from the publisher id and registered ad units, no network.
package com.criteo.publisher;

import android.content.Context;
import android.widget.FrameLayout;

import com.criteo.publisher.model.BannerAdUnit;

/** Fills when Criteo was initialised with this ad unit; a placeholder of the unit's size. */
public class CriteoBannerView extends FrameLayout {
    private final BannerAdUnit adUnit;
    private CriteoBannerAdListener listener;

    public CriteoBannerView(Context context, BannerAdUnit adUnit) {
        super(context);
        this.adUnit = adUnit;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adUnit.getSize().getWidth() * density));
        setMinimumHeight((int) (adUnit.getSize().getHeight() * density));
    }

    public void setCriteoBannerAdListener(CriteoBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) return;
        Criteo criteo = Criteo.getInstance();
        if (criteo == null) {
            listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_INVALID_REQUEST);
        } else if (!criteo.adUnitIds.contains(adUnit.getAdUnitId())) {
            listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL);
        } else {
            setBackgroundColor(0xFFB0BEC5);
            listener.onAdReceived(this);
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
