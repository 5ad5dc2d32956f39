// Stand-in for the AdColony SDK (no registry serves it): answers a banner request from the configured app id and zones, no network.
package com.adcolony.sdk;

public class AdColonyZone {
    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}
