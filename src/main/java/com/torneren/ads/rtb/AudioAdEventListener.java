/*
 * Callbacks for an audio ad's load, failure, playback start, completion, progress and skip
 * availability.
 */
package com.torneren.ads.rtb;

public interface AudioAdEventListener {
    void onAudioAdLoad();

    void onAudioAdFailed(String error);

    void onAudioAdStart();

    void onAudioAdComplete();

    void onAudioAdPlaybackInfo(int duration, int position);

    void onAudioAdSkipAllow(boolean skippable);
}
