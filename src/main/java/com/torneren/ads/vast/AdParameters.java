/*
 * Immutable pair of a VAST ad-parameters string and a flag telling whether that string is
 * XML-encoded.
 */
package com.torneren.ads.vast;

public class AdParameters {
    private final boolean xmlEncoded;
    private final String value;

    public AdParameters(boolean xmlEncoded, String value) {
        this.xmlEncoded = xmlEncoded;
        this.value = value;
    }

    public boolean isXmlEncoded() {
        return xmlEncoded;
    }

    public String getValue() {
        return value;
    }
}
