/*
 * Holds the click data of a linear creative: a click-through URL plus optional click-tracking and
 * custom-click lists. Instances come only from Builder because the constructor is private, and the
 * lists stay null unless they were set on the builder.
 */
package com.torneren.ads.vast;

import java.util.List;

public class VideoClicks {

    private final String clickThrough;
    private final List<String> clickTracking;
    private final List<String> customClick;

    /**
     * The lists are stored as given and returned as the same references; no copies are made.
     */
    private VideoClicks(String clickThrough, List<String> clickTracking, List<String> customClick) {
        this.clickThrough = clickThrough;
        this.clickTracking = clickTracking;
        this.customClick = customClick;
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public List<String> getClickTracking() {
        return clickTracking;
    }

    public List<String> getCustomClick() {
        return customClick;
    }

    public static class Builder {

        private final String clickThrough;
        private List<String> clickTracking;
        private List<String> customClick;

        /**
         * clickThrough is fixed when the builder is created. VASTParser builds one only with a
         * ClickThrough text and never sets either list.
         */
        public Builder(String clickThrough) {
            this.clickThrough = clickThrough;
        }

        public Builder clickTracking(List<String> clickTracking) {
            this.clickTracking = clickTracking;
            return this;
        }

        public Builder customClick(List<String> customClick) {
            this.customClick = customClick;
            return this;
        }

        public VideoClicks build() {
            return new VideoClicks(clickThrough, clickTracking, customClick);
        }
    }
}
