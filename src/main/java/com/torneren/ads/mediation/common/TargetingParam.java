package com.torneren.ads.mediation.common;

import android.location.Location;

public final class TargetingParam {

    private TargetingParam() {
    }

    /**
     * A location from the "latitude" and "longitude" targeting params; null when either is
     * missing or not a number.
     */
    public static Location getLocation(String latitude, String longitude) {
        if (latitude == null || longitude == null) {
            return null;
        }
        try {
            Location location = new Location("");
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
