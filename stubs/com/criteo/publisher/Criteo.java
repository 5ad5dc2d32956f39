// Stand-in for the Criteo Publisher SDK (no registry serves it): answers a banner load from the publisher id and registered ad units, no network.
package com.criteo.publisher;

import android.app.Application;

import com.criteo.publisher.model.AdUnit;

import java.util.ArrayList;
import java.util.List;

public final class Criteo {
    private static Criteo instance;

    final List<String> adUnitIds = new ArrayList<>();

    private Criteo(List<AdUnit> adUnits) {
        for (AdUnit adUnit : adUnits) adUnitIds.add(adUnit.getAdUnitId());
    }

    static Criteo getInstance() {
        return instance;
    }

    public static class Builder {
        private final String publisherId;
        private List<AdUnit> adUnits = new ArrayList<>();

        public Builder(Application application, String publisherId) {
            this.publisherId = publisherId;
        }

        public Builder adUnits(List<AdUnit> adUnits) {
            this.adUnits = adUnits;
            return this;
        }

        /** A blank publisher id initialises nothing. */
        public Criteo init() {
            if (publisherId == null || publisherId.trim().isEmpty()) {
                instance = null;
                throw new IllegalArgumentException("Criteo publisher id is required");
            }
            instance = new Criteo(adUnits);
            return instance;
        }
    }
}
