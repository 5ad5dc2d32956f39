// Stand-in for the Criteo Publisher SDK (no registry serves it): answers a banner load from the publisher id and registered ad units, no network.
package com.criteo.publisher;

public interface CriteoBannerAdListener {
    void onAdReceived(CriteoBannerView view);

    void onAdFailedToReceive(CriteoErrorCode code);

    void onAdLeftApplication();

    void onAdClicked();
}
