/*
 * Immutable description of one RTB ad request, filled in through the nested Builder. The ad type
 * supplies the format and its own fields: slot size for interstitials, and api, ver and request
 * for native. RTBAd.load adds device, network, locale, location, consent and extra-query values.
 * build then copies everything into a new RtbAdRequest, which the web service reads through the
 * getters. Nothing here validates values; whatever the builder held is passed on.
 */
package com.torneren.ads.rtb;

public class RtbAdRequest {

    /**
     * String codes for the connection type field, from unknown through 4G.
     */
    public static final String CONNECTION_TYPE_UNKNOWN = "0";
    public static final String CONNECTION_TYPE_ETHERNET = "1";
    public static final String CONNECTION_TYPE_WIFI = "2";
    public static final String CONNECTION_TYPE_CELLULAR_UNKNOWN = "3";
    public static final String CONNECTION_TYPE_2G = "4";
    public static final String CONNECTION_TYPE_3G = "5";
    public static final String CONNECTION_TYPE_4G = "6";

    private final String format;
    private String api;
    private String ver;
    private String request;
    private String androidId;
    private String osVersion;
    private String model;
    private int deviceWidth;
    private int deviceHeight;
    private float ppi;
    private float pixelRatio;
    private int linearity;
    private String language;
    private String carrier;
    private String connectionType;
    /**
     * Boxed so that an absent location stays null instead of reading as 0.0, 0.0; RTBAd sets them
     * only when a Location was given.
     */
    private Double lat;
    private Double lon;
    /**
     * Defaults to false in the builder, but RTBAd.load always sets it from the ad's own setting,
     * which starts as true.
     */
    private boolean gdprConsent;
    /**
     * Ad slot size in pixels; 0 when the ad type does not set it, as with native requests.
     */
    private int adWidth;
    private int adHeight;

    private String extraUrlQuery;

    /**
     * Private, so requests exist only through Builder.build; format is fixed here and cannot
     * change afterwards.
     */
    private RtbAdRequest(String format) {
        this.format = format;
    }

    /* Output */

    public String getFormat() {
        return format;
    }

    /* Device info */

    public String getAndroidId() {
        return androidId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getModel() {
        return model;
    }

    public int getDeviceWidth() {
        return deviceWidth;
    }

    public int getDeviceHeight() {
        return deviceHeight;
    }

    public float getPpi() {
        return ppi;
    }

    public float getPixelRatio() {
        return pixelRatio;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Stays 0 unless the builder's linearity setter was called.
     */
    public int getLinearity() {
        return linearity;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getConnectionType() {
        return connectionType;
    }

    /* Location */

    public Double getLat() {
        // Null when the request carries no location.
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    /* GDPR */

    public boolean isGdprConsent() {
        return gdprConsent;
    }

    /* Ad size */

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    /* Custom params */

    public String getExtraUrlQuery() {
        return extraUrlQuery;
    }

    /* Native ad required params */

    public String getApi() {
        return api;
    }

    public String getRequest() {
        return request;
    }

    public String getVer() {
        return ver;
    }

    /**
     * Mutable holder mirroring every request field. Each setter overwrites the previous value and
     * returns this for chaining, so the last call wins.
     */
    public static class Builder {

        private final String format;
        private String api;
        private String ver;
        private String request;
        private String androidId;
        private String osVersion;
        private String model;
        private int deviceWidth;
        private int deviceHeight;
        private float ppi;
        private float pixelRatio;
        private int linearity;
        private String language;
        private String carrier;
        private String connectionType;
        private Double lat;
        private Double lon;
        private boolean gdprConsent;
        private int adWidth;
        private int adHeight;
        private String extraUrlQuery;

        /**
         * Format is the only required value; every other field keeps Java's default (null, 0, 0.0
         * or false) until it is set.
         */
        public Builder(String format) {
            this.format = format;
        }

        public Builder androidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder deviceWidth(int deviceWidth) {
            this.deviceWidth = deviceWidth;
            return this;
        }

        public Builder deviceHeight(int deviceHeight) {
            this.deviceHeight = deviceHeight;
            return this;
        }

        public Builder ppi(float ppi) {
            this.ppi = ppi;
            return this;
        }

        public Builder pixelRatio(float pixelRatio) {
            this.pixelRatio = pixelRatio;
            return this;
        }

        public Builder linearity(int linearity) {
            this.linearity = linearity;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder carrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder connectionType(String connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        /**
         * Accepts null, which clears a previously set coordinate.
         */
        public Builder lat(Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder lon(Double lon) {
            this.lon = lon;
            return this;
        }

        public Builder gdprConsent(boolean gdprConsent) {
            this.gdprConsent = gdprConsent;
            return this;
        }

        /**
         * RTBAd passes either its load argument or its constructor options here, never both.
         */
        public Builder extraUrlQuery(String extraUrlQuery) {
            this.extraUrlQuery = extraUrlQuery;
            return this;
        }

        public Builder adWidth(int adWidth) {
            this.adWidth = adWidth;
            return this;
        }

        public Builder adHeight(int adHeight) {
            this.adHeight = adHeight;
            return this;
        }

        /**
         * api, request and ver are set by NativeAd; InterstitialAd and RewardedVideoAd leave them
         * null.
         */
        public Builder api(String api) {
            this.api = api;
            return this;
        }

        public Builder request(String request) {
            this.request = request;
            return this;
        }

        public Builder ver(String ver) {
            this.ver = ver;
            return this;
        }

        /**
         * Copies each field into a fresh request. Later setter calls on the builder therefore do
         * not change requests already built, and one builder can produce several.
         */
        public RtbAdRequest build() {
            RtbAdRequest adRequest = new RtbAdRequest(format);
            adRequest.androidId = androidId;
            adRequest.osVersion = osVersion;
            adRequest.model = model;
            adRequest.deviceWidth = deviceWidth;
            adRequest.deviceHeight = deviceHeight;
            adRequest.ppi = ppi;
            adRequest.pixelRatio = pixelRatio;
            adRequest.language = language;
            adRequest.linearity = linearity;
            adRequest.carrier = carrier;
            adRequest.connectionType = connectionType;
            adRequest.lat = lat;
            adRequest.lon = lon;
            adRequest.gdprConsent = gdprConsent;
            adRequest.extraUrlQuery = extraUrlQuery;
            adRequest.adWidth = adWidth;
            adRequest.adHeight = adHeight;
            adRequest.api = api;
            adRequest.request = request;
            adRequest.ver = ver;
            return adRequest;
        }

    }
}
