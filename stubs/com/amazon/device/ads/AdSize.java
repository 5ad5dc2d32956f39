// Stand-in for the Amazon Mobile Ads SDK (no registry serves it): answers a load from the registered app key, no network.
package com.amazon.device.ads;

public class AdSize {
    public static final AdSize SIZE_300x250 = new AdSize(300, 250);
    public static final AdSize SIZE_320x50 = new AdSize(320, 50);
    public static final AdSize SIZE_728x90 = new AdSize(728, 90);
    /** Fits the space it is given: 50 dp high. */
    public static final AdSize SIZE_AUTO = new AdSize(0, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
