// Stand-in for the Yandex Mobile Ads SDK (no registry serves it): answers a load from the block id, no network.
package com.yandex.mobile.ads.banner;

public class AdSize {
    public static final AdSize BANNER_300x250 = new AdSize(300, 250);
    public static final AdSize BANNER_320x50 = new AdSize(320, 50);
    public static final AdSize BANNER_728x90 = new AdSize(728, 90);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Takes the width it is given, 50 dp high. */
    public static AdSize flexibleSize() {
        return new AdSize(0, 50);
    }
}
