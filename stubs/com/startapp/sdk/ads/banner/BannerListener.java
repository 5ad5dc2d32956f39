// Stand-in for the StartApp SDK (no registry serves it): a banner loads once the SDK was started with an app id, no network.
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onClick(View banner);

    void onImpression(View banner);
}
