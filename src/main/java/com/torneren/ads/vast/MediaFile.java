/*
 * Immutable description of one VAST media file. It holds a URL, delivery method, MIME type and
 * pixel width and height, plus an optional codec, id, bitrates, scaling and aspect flags and API
 * framework. The Builder takes the five core values up front and the optional ones through fluent
 * setters, which leave them null when unused. Delivery turns the delivery attribute into a small
 * enum. VideoAd compares the first media file's height and width to pick portrait or landscape.
 */
package com.torneren.ads.vast;

public class MediaFile {
    /**
     * MIME type string for MP3 audio media.
     */
    public static final String TYPE_AUDIO_MP3 = "audio/mp3";

    enum Delivery {
        UNKNOWN(""),
        PROGRESSIVE("progressive"),
        STREAMING("streaming");

        private String value;

        Delivery(String value) {
            this.value = value;
        }

        /**
         * Matches only the exact lowercase strings, so any other text, including "Progressive" or
         * added spaces, gives UNKNOWN. A null argument throws NullPointerException, because a
         * switch on a null String does.
         */
        public static Delivery from(String value) {
            switch (value) {
                case "progressive":
                    return PROGRESSIVE;
                case "streaming":
                    return STREAMING;
                default:
                    return UNKNOWN;
            }
        }

        public String getValue() {
            return value;
        }
    }

    private final String url;
    private final Delivery delivery;
    private final String type;
    /**
     * Pixel dimensions as ints. VideoAd treats a height greater than the width as portrait, so
     * 1080 by 1920 is portrait, and equal sides give landscape.
     */
    private final int width;
    private final int height;
    private final String codec;
    private final String id;
    /**
     * Boxed, so an absent bitrate can stay null rather than 0.
     */
    private final Double bitrate;
    private final Double minBitrate;
    private final Double maxBitrate;
    private final String scalable;
    /**
     * Boxed Boolean, so null means the value was not given, which differs from false.
     */
    private final Boolean maintainAspectRatio;
    private final String apiFramework;

    private MediaFile(String url, Delivery delivery, String type, int width, int height, String codec, String id, Double bitrate, Double minBitrate, Double maxBitrate, String scalable, Boolean maintainAspectRatio, String apiFramework) {
        this.url = url;
        this.delivery = delivery;
        this.type = type;
        this.width = width;
        this.height = height;
        this.codec = codec;
        this.id = id;
        this.bitrate = bitrate;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.scalable = scalable;
        this.maintainAspectRatio = maintainAspectRatio;
        this.apiFramework = apiFramework;
    }

    public String getUrl() {
        return url;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getCodec() {
        return codec;
    }

    public String getId() {
        return id;
    }

    public Double getBitrate() {
        return bitrate;
    }

    public Double getMinBitrate() {
        return minBitrate;
    }

    public Double getMaxBitrate() {
        return maxBitrate;
    }

    public String getScalable() {
        return scalable;
    }

    public Boolean getMaintainAspectRatio() {
        return maintainAspectRatio;
    }

    public String getApiFramework() {
        return apiFramework;
    }

    public static class Builder {
        private String url;
        private Delivery delivery;
        private String type;
        private int width;
        private int height;
        private String codec;
        private String id;
        private Double bitrate;
        private Double minBitrate;
        private Double maxBitrate;
        private String scalable;
        private Boolean maintainAspectRatio;
        private String apiFramework;

        /**
         * The five constructor values are the ones every MediaFile carries; none is validated.
         */
        public Builder(String url, Delivery delivery, String type, int width, int height) {
            this.url = url;
            this.delivery = delivery;
            this.type = type;
            this.width = width;
            this.height = height;
        }

        public Builder codec(String codec) {
            this.codec = codec;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder bitrate(Double bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder minBitrate(Double minBitrate) {
            this.minBitrate = minBitrate;
            return this;
        }

        public Builder maxBitrate(Double maxBitrate) {
            this.maxBitrate = maxBitrate;
            return this;
        }

        public Builder scalable(String scalable) {
            this.scalable = scalable;
            return this;
        }

        public Builder maintainAspectRatio(Boolean maintainAspectRatio) {
            this.maintainAspectRatio = maintainAspectRatio;
            return this;
        }

        public Builder apiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        /**
         * Unset optional fields pass through as null.
         */
        public MediaFile build() {
            return new MediaFile(url, delivery, type, width, height, codec, id, bitrate, minBitrate, maxBitrate, scalable, maintainAspectRatio, apiFramework);
        }
    }
}
