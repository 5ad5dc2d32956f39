package com.torneren.ads.mediation.common;

import android.content.Context;

public final class Utilities {

    private Utilities() {
    }

    /**
     * A tablet is a screen at least 600 dp wide on its shortest side.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
