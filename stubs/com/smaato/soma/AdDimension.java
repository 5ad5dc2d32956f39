// Stand-in for the Smaato SOMA SDK (no registry serves it): answers a load from the publisher and ad space ids, no network.
package com.smaato.soma;

public enum AdDimension {
    XLARGE(300, 50), XXLARGE(320, 50), MEDIUMRECTANGLE(300, 250), LEADERBOARD(728, 90);

    final int width;
    final int height;

    AdDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
