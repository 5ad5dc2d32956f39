package com.torneren.ads.base;

/**
 * Scheme and host for every SDK endpoint URL that BaseWebService builds. The system properties
 * torneren.ads.scheme and torneren.ads.host override them (read on each request), so runs can
 * point at a loopback server; the host is used as an encoded authority, so it may carry ":port".
 */
public class WebServiceConfig {
    static final String SCHEME = "https";

    static final String HOST = "rtb.adserver.example";

    static String scheme() {
        return System.getProperty("torneren.ads.scheme", SCHEME);
    }

    static String host() {
        return System.getProperty("torneren.ads.host", HOST);
    }
}
