/*
 * Immutable VAST creative that can carry a Linear, a NonLinear and companion ads alongside its id,
 * sequence, ad id and API framework. Instances come only from the nested Builder, whose fluent
 * setters each return the same builder. Anything not set stays null, and sequence stays 0. VideoAd
 * uses only the Linear part of the first creative in an InLine ad, both to validate a load and to
 * find the click-through URL.
 */
package com.torneren.ads.vast;

@SuppressWarnings("WeakerAccess")
public class Creative {
    private final String id;
    private final int sequence;
    private final String adId;
    private final String apiFramework;
    private final Linear linear;
    private final NonLinear nonLinear;
    private final CompanionAds companionAds;

    /**
     * Private, so Builder.build is the only way to create one.
     */
    private Creative(String id, int sequence, String adId, String apiFramework, Linear linear, NonLinear nonLinear, CompanionAds companionAds) {
        this.id = id;
        this.sequence = sequence;
        this.adId = adId;
        this.apiFramework = apiFramework;
        this.linear = linear;
        this.nonLinear = nonLinear;
        this.companionAds = companionAds;
    }

    public String getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAdId() {
        return adId;
    }

    public String getApiFramework() {
        return apiFramework;
    }

    public Linear getLinear() {
        return linear;
    }

    public NonLinear getNonLinear() {
        return nonLinear;
    }

    public CompanionAds getCompanionAds() {
        return companionAds;
    }

    public static class Builder {
        private String id;
        /**
         * Stays 0 when its setter is never called, since it is a primitive int.
         */
        private int sequence;
        private String adId;
        private String apiFramework;
        private Linear linear;
        private NonLinear nonLinear;
        private CompanionAds companionAds;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder sequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder adId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder apiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Builder linear(Linear linear) {
            this.linear = linear;
            return this;
        }

        public Builder nonLinear(NonLinear nonLinear) {
            this.nonLinear = nonLinear;
            return this;
        }

        public Builder companionAds(CompanionAds companionAds) {
            this.companionAds = companionAds;
            return this;
        }

        /**
         * Each call makes a new Creative from the current settings, so one builder can produce
         * several.
         */
        public Creative build() {
            return new Creative(id, sequence, adId, apiFramework, linear, nonLinear, companionAds);
        }
    }
}
