// Stand-in for the Vungle SDK (no registry serves it): starts from the app id and answers a banner load from the placement id, no network.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        VUNGLE_MREC(300, 250), BANNER_SHORT(300, 50), BANNER_LEADERBOARD(728, 90), BANNER(320, 50);

        final int width;
        final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
