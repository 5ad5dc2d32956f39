package com.torneren.ads.rtb;

/**
 * An ad view that AdActivity pauses and resumes with itself.
 */
public interface IAdView {
    void onPause();

    void onResume();
}
