/*
 * Holds a GET request's URL and headers, made only through Builder, whose header map keeps the
 * order in which headers were set.
 */
package com.torneren.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request: URL and headers.
 */
public class Request {
    private final String url;
    private final Map<String, String> headers;

    private Request(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public static class Builder {
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder(String url) {
            this.url = url;
        }

        /**
         * A null value leaves the header out.
         */
        public Builder header(String name, String value) {
            if (value != null) {
                // Setting an existing name again replaces its value but keeps its first position.
                headers.put(name, value);
            }
            return this;
        }

        public Request build() {
            // The copy keeps each built Request's headers apart from later header calls on the
            // same builder.
            return new Request(url, new LinkedHashMap<>(headers));
        }
    }
}
