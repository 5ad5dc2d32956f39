/*
 * Holds a VAST Wrapper ad: its ad system, impression URLs and the VASTAdTagURI it points to, plus
 * optional creatives, error URLs and extensions keyed by type. Builder takes up front the three
 * values that VASTParser requires before building, and the optional ones default to null.
 */
package com.torneren.ads.vast;

import java.util.List;
import java.util.Map;

public class Wrapper {

    private final String adSystem;
    private final List<String> impressions;
    private final String vastAdTagUri;
    private final List<Creative> creatives;
    private final List<String> errors;
    private final Map<String, String> extensions;

    /**
     * Stores every argument as given, without checks or copies, so a Wrapper built directly here
     * may hold nulls in any field.
     */
    public Wrapper(String adSystem, List<String> impressions, String vastAdTagUri, List<Creative> creatives, List<String> errors, Map<String, String> extensions) {
        this.adSystem = adSystem;
        this.impressions = impressions;
        this.vastAdTagUri = vastAdTagUri;
        this.creatives = creatives;
        this.errors = errors;
        this.extensions = extensions;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public List<String> getImpressions() {
        return impressions;
    }

    public String getVastAdTagUri() {
        return vastAdTagUri;
    }

    public List<Creative> getCreatives() {
        return creatives;
    }

    public List<String> getErrors() {
        return errors;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    /**
     * Package-private, so only code in this package, such as VASTParser, builds through it. Each
     * optional setter returns the builder for chaining, and any optional field left unset reaches
     * the Wrapper as null.
     */
    static class Builder {

        private final String adSystem;
        private final List<String> impressions;
        private final String vastAdTagUri;
        private List<Creative> creatives = null;
        private List<String> errors = null;
        private Map<String, String> extensions = null;

        /**
         * From VASTParser, impressions is always a list, possibly empty, and adSystem and
         * vastAdTagUri are non-null.
         */
        public Builder(String adSystem, List<String> impressions, String vastAdTagUri) {
            this.adSystem = adSystem;
            this.impressions = impressions;
            this.vastAdTagUri = vastAdTagUri;
        }

        Builder creatives(List<Creative> creatives) {
            this.creatives = creatives;
            return this;
        }

        Builder errors(List<String> errors) {
            this.errors = errors;
            return this;
        }

        Builder extensions(Map<String, String> extensions) {
            this.extensions = extensions;
            return this;
        }

        Wrapper build() {
            return new Wrapper(adSystem, impressions, vastAdTagUri, creatives, errors, extensions);
        }
    }

}
