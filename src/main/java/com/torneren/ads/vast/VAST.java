package com.torneren.ads.vast;

import java.util.List;

/**
 * Represents VAST, top-level element of a VAST response
 *
 */
public class VAST {

    //Indicates the version of the VAST being used
    private final String version;
    //Contains all the Ad response elements
    private final List<Ad> ads;
    //Specifies a URI to be pinged when VAST document is returned
    //but no ads are available due to a technical issue
    private final String error;

    /**
     * Package-private, so code outside the package obtains instances through fromXml.
     */
    VAST(String version, List<Ad> ads, String error) {
        this.version = version;
        this.ads = ads;
        this.error = error;
    }

    public String getVersion() {
        return version;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public String getError() {
        return error;
    }

    /**
     * Parses the specified XML string and creates VAST object
     *
     * @param vastXml XML string
     * @return VAST object
     */
    public static VAST fromXml(String vastXml) {
        // A new parser is created per call, so no parser state carries over between documents.
        VASTParser parser = new VASTParser();
        return parser.parse(vastXml);
    }
}
