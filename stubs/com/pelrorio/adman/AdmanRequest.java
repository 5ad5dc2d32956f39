// Stand-in for the Pelrorio Adman SDK (not served by any registry): what an ad is asked for.
package com.pelrorio.adman;

public class AdmanRequest {
    private final int siteId;
    private final Region region;
    private final Type type;

    private AdmanRequest(int siteId, Region region, Type type) {
        this.siteId = siteId;
        this.region = region;
        this.type = type;
    }

    public int getSiteId() {
        return siteId;
    }

    public Region getRegion() {
        return region;
    }

    public Type getType() {
        return type;
    }

    public static class Builder {
        private int siteId;
        private Region region;
        private Type type;

        public Builder setSiteId(int siteId) {
            this.siteId = siteId;
            return this;
        }

        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public AdmanRequest build() {
            return new AdmanRequest(siteId, region, type);
        }
    }
}
