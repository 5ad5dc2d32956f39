/*
 * Immutable VAST linear creative made of a duration string, media files, click URLs, tracking
 * events, ad parameters and a skip offset string. It is built through the nested Builder, whose
 * duration and mediaFiles setters are visible only within this package while the others are
 * public. VideoAd requires a non-empty media file list here and reads the first entry's size to
 * choose the screen orientation.
 */
package com.torneren.ads.vast;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Linear {
    /**
     * Kept as the raw string; no parsing into a time value happens here.
     */
    private final String duration;
    private final List<MediaFile> mediaFiles;
    private final VideoClicks videoClicks;
    private final List<Tracking> trackingEvents;
    private final AdParameters adParameters;
    private String skipOffset;

    /**
     * Unlike the other VAST types shown, this constructor is public, so instances can also be made
     * without the Builder.
     */
    public Linear(String skipOffset,
                  String duration,
                  List<MediaFile> mediaFiles,
                  VideoClicks videoClicks,
                  List<Tracking> trackingEvents,
                  AdParameters adParameters) {
        this.skipOffset = skipOffset;
        this.duration = duration;
        this.mediaFiles = mediaFiles;
        this.videoClicks = videoClicks;
        this.trackingEvents = trackingEvents;
        this.adParameters = adParameters;
    }

    public String getDuration() {
        return duration;
    }

    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public VideoClicks getVideoClicks() {
        return videoClicks;
    }

    public List<Tracking> getTrackingEvents() {
        return trackingEvents;
    }

    public AdParameters getAdParameters() {
        return adParameters;
    }

    public static class Builder {
        private String skipOffset;
        private String duration;
        private List<MediaFile> mediaFiles;
        private VideoClicks videoClicks;
        private List<Tracking> trackingEvents;
        private AdParameters adParameters;

        Builder duration(String duration) {
            this.duration = duration;
            return this;
        }

        Builder mediaFiles(List<MediaFile> mediaFiles) {
            this.mediaFiles = mediaFiles;
            return this;
        }

        public Builder skipOffset(String skipOffset) {
            this.skipOffset = skipOffset;
            return this;
        }

        public Builder videoClicks(VideoClicks videoClicks) {
            this.videoClicks = videoClicks;
            return this;
        }

        public Builder trackingEvents(List<Tracking> trackingEvents) {
            this.trackingEvents = trackingEvents;
            return this;
        }

        public Builder adParameters(AdParameters adParameters) {
            this.adParameters = adParameters;
            return this;
        }

        /**
         * Arguments are passed in constructor order with skipOffset first, and unset ones are
         * null.
         */
        public Linear build() {
            return new Linear(skipOffset, duration, mediaFiles, videoClicks, trackingEvents, adParameters);
        }
    }
}
