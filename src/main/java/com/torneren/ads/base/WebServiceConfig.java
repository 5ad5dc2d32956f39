package com.torneren.ads.base;

/**
 * Scheme and host for every SDK endpoint URL that BaseWebService builds.
 */
public class WebServiceConfig {
    static final String SCHEME = "https";

    static final String HOST = "rtb.adserver.example";
}
