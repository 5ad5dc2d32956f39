package com.torneren.ads.mediation.adbanner;

/**
 * Banner sizes in dp. BANNER_NOT_DEFINED takes the container's size.
 */
public enum AdSize {
    BANNER_300x50(300, 50),
    BANNER_320x50(320, 50),
    BANNER_300x250(300, 250),
    BANNER_728x90(728, 90),
    BANNER_NOT_DEFINED(0, 0);

    private final int width;
    private final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * "320x50" gives BANNER_320x50; a missing or unknown size gives BANNER_NOT_DEFINED.
     */
    static AdSize fromName(String name) {
        for (AdSize size : values()) {
            if (size != BANNER_NOT_DEFINED && (size.width + "x" + size.height).equals(name)) {
                return size;
            }
        }
        return BANNER_NOT_DEFINED;
    }
}
