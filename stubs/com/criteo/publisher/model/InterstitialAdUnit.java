// Stand-in for the Criteo Publisher SDK (no registry serves it): answers a banner load from the publisher id and registered ad units, no network.
package com.criteo.publisher.model;

public class InterstitialAdUnit extends AdUnit {
    public InterstitialAdUnit(String adUnitId) {
        super(adUnitId);
    }
}
