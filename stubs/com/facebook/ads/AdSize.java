// Stand-in for Facebook Audience Network (served versions load only from its ad server, none offline): answers a load from the placement id, no network.
package com.facebook.ads;

/** Full width, fixed height in dp. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
