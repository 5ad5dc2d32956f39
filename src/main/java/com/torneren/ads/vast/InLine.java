/*
 * Immutable VAST InLine ad. It holds the required ad system, title, impression URLs and creatives,
 * plus optional description, advertiser, survey and error URLs, pricing and a string-to-string
 * extensions map. The nested Builder takes the four required values in its constructor and the
 * rest through fluent setters that default to null. The EXTENSION_ constants are key names for
 * lookups in the extensions map. VideoAd reads the creatives list of the first ad to decide
 * whether a video can be shown.
 */
package com.torneren.ads.vast;

import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class InLine {
    /**
     * Keys for lookups in getExtensions(); that map is itself null when the builder never set it.
     */
    public static final String EXTENSION_TYPE = "type";
    public static final String EXTENSION_LINK_TXT = "linkTxt";
    public static final String EXTENSION_START_TIME = "startTime";
    public static final String EXTENSION_SKIP_TIME = "skipTime";
    public static final String EXTENSION_SKIP_TIME2 = "skipTime2";
    public static final String EXTENSION_IS_CLICKABLE = "isClickable";

    private final String adSystem;
    private final String adTitle;
    private final List<String> impressions;
    /**
     * VideoAd calls size() on this list directly and reads only its first element, so an InLine
     * reached by that path is expected to carry a list, possibly empty.
     */
    private final List<Creative> creatives;
    private final String description;
    private final String advertiser;
    private final List<String> surveys;
    private final List<String> errors;
    private final Pricing pricing;
    /**
     * Null unless the builder's extensions setter was called.
     */
    private final Map<String, String> extensions;

    private InLine(String adSystem,
                   String adTitle,
                   List<String> impressions,
                   List<Creative> creatives,
                   String description,
                   String advertiser,
                   List<String> surveys,
                   List<String> errors,
                   Pricing pricing,
                   Map<String, String> extensions) {
        this.adSystem = adSystem;
        this.adTitle = adTitle;
        this.impressions = impressions;
        this.creatives = creatives;
        this.description = description;
        this.advertiser = advertiser;
        this.surveys = surveys;
        this.errors = errors;
        this.pricing = pricing;
        this.extensions = extensions;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public List<String> getImpressions() {
        return impressions;
    }

    /**
     * Returns the same list instance handed to the builder, so changes made through it are visible
     * to every holder.
     */
    public List<Creative> getCreatives() {
        return creatives;
    }

    public String getDescription() {
        return description;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public List<String> getSurveys() {
        return surveys;
    }

    public List<String> getErrors() {
        return errors;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    public static class Builder {
        private final String adSystem;
        private final String adTitle;
        private final List<String> impressions;
        private final List<Creative> creatives;
        private String description = null;
        private String advertiser = null;
        private List<String> surveys = null;
        private List<String> errors = null;
        private Pricing pricing = null;
        private Map<String, String> extensions = null;

        /**
         * The four arguments are stored as given; none is checked for null.
         */
        public Builder(String adSystem, String adTitle, List<String> impressions, List<Creative> creatives) {
            this.adSystem = adSystem;
            this.adTitle = adTitle;
            this.impressions = impressions;
            this.creatives = creatives;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder advertiser(String advertiser) {
            this.advertiser = advertiser;
            return this;
        }

        public Builder surveys(List<String> surveys) {
            this.surveys = surveys;
            return this;
        }

        public Builder errors(List<String> errors) {
            this.errors = errors;
            return this;
        }

        public Builder pricing(Pricing pricing) {
            this.pricing = pricing;
            return this;
        }

        public Builder extensions(Map<String, String> extensions) {
            this.extensions = extensions;
            return this;
        }

        /**
         * Optional fields left unset are passed on as null.
         */
        public InLine build() {
            return new InLine(adSystem, adTitle, impressions, creatives, description, advertiser, surveys, errors, pricing, extensions);
        }
    }
}
