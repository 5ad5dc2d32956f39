// Stand-in for the Criteo Publisher SDK (no registry serves it): answers a banner load from the publisher id and registered ad units, no network.
package com.criteo.publisher.model;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
