/*
 * Plays an audio ad either through PelrorioLoader or, when that loader does not take the request,
 * through an RTB ad whose VAST XML is parsed and played with a MediaPlayer. play, pause, resume,
 * skip and isPlaying ask the loader first and touch the MediaPlayer only when it returns false.
 * While the player runs, a 500 ms timer polls its position to fire quartile tracking, report
 * playback progress and signal changes in whether skipping is allowed. releasePlayer stops that
 * timer and frees the player together, after completion, skip or a failed prepare.
 */
package com.torneren.ads.rtb;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.torneren.ads.base.SdkPlugin;
import com.torneren.ads.vast.Creative;
import com.torneren.ads.vast.InLine;
import com.torneren.ads.vast.Linear;
import com.torneren.ads.vast.MediaFile;
import com.torneren.ads.vast.Tracking;
import com.torneren.ads.vast.VAST;
import com.torneren.ads.vast.VASTHelper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Audio ad that tries the Pelrorio loader first and falls back to an RTB VAST ad.
 */
public class AudioAd extends RTBAd implements PelrorioLoader.PelrorioLoaderListener{
    private AudioAdEventListener audioAdEventListener;
    private VAST mVast;
    private Timer mAudioTimer;
    private MediaPlayer mediaPlayer;
    private VASTHelper vastHelper;

    /**
     * Last polled position in milliseconds; each quartile fires only on the tick that crosses its
     * mark from below.
     */
    int prevPlaybackTime = 0;
    /**
     * Last skip state sent to the listener; starting at true means the first poll that finds
     * skipping not yet allowed reports false.
     */
    boolean skippable = true;
    private String extraUrlQuery = null;

    public AudioAd(Context context, String zoneId, Map<String, String> targeting, String placement, SdkPlugin sdkPlugin) {
        super(context, zoneId, placement, sdkPlugin);
        pelrorioLoader = new PelrorioLoader(context, targeting, this);
    }
    private PelrorioLoader pelrorioLoader;

    public void setAudioAdEventListener(AudioAdEventListener audioAdEventListener) {
        this.audioAdEventListener = audioAdEventListener;
    }

    VAST getVastAd() {
        return mVast;
    }

    @Override
    RtbAdRequest.Builder createUriBuilder(Context context) {
        return new RtbAdRequest.Builder("audio");
    }

    @Override
    void loadSuccess(int providerId, Ad.Ext ext) {
        // providerId and ext are unused here; the Ad's VAST text is parsed, and a missing or
        // unparsable VAST is reported through loadFailed.
        if(this.getAd().getVAST() != null) {
            mVast = VAST.fromXml(this.getAd().getVAST());
            if(mVast == null) {
                this.loadFailed("Audio ad parsing error. VAST is invalid");
            }else if(audioAdEventListener != null) {
                audioAdEventListener.onAudioAdLoad();
            }
        }else{
            this.loadFailed("Video ad format error. VAST is null");
        }
    }

    @Override
    void loadFailed(String errorMsg) {
        if(audioAdEventListener != null) {
            audioAdEventListener.onAudioAdFailed(errorMsg);
        }
    }

    @Override
    public void onLoadSuccess() {
        if(audioAdEventListener != null) {
            audioAdEventListener.onAudioAdLoad();
        }
    }
    @Override
    public void onLoadFailed() {
        // The Pelrorio load failed, so the RTB request runs with the query saved in load().
        super.load(this.extraUrlQuery);
    }
    @Override
    public void onAudioAdStart() {
        if(audioAdEventListener != null) {
            audioAdEventListener.onAudioAdStart();
        }
    }
    @Override
    public void onAudioAdComplete() {
        if(audioAdEventListener != null) {
            audioAdEventListener.onAudioAdComplete();
        }
    }

    @Override
    public void load(String extraUrlQuery) {
        // The query is kept for the fallback in onLoadFailed. When the loader does not start a
        // load, RTB is requested at once.
        this.extraUrlQuery = extraUrlQuery;
        if(!this.pelrorioLoader.load()) {
            super.load(extraUrlQuery);
        }
    }

    /**
     * The helper is created on first use and reused for all tracking calls.
     */
    private VASTHelper getVastHelper() {
        if (vastHelper == null)
            vastHelper = new VASTHelper();
        return vastHelper;
    }

    /**
     * Ticks run every 500 ms after a 500 ms delay on the Timer thread and hop to the UI thread, so
     * the context must be an Activity; the null check drops ticks still queued after
     * releasePlayer.
     */
    private void startTimer() {
        mAudioTimer = new Timer();
        mAudioTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ((Activity)getContext()).runOnUiThread(new Runnable() {
                    public void run() {
                        if(mAudioTimer != null) {
                            int playbackTime = mediaPlayer.getCurrentPosition();
                            int duration = mediaPlayer.getDuration();

                            // With duration 20000 the marks are 5000, 10000 and 15000; a tick
                            // moving from 4500 to 5200 fires first quartile, and the else-if chain
                            // fires at most one event per tick.
                            if (playbackTime >= duration / 4 && playbackTime > prevPlaybackTime && prevPlaybackTime < duration / 4) {
                                getVastHelper().trackEvent(getVastAd(), Tracking.EVENT_FIRST_QUARTILE);
                            } else if (playbackTime >= duration / 2 && playbackTime > prevPlaybackTime && prevPlaybackTime < duration / 2) {
                                getVastHelper().trackEvent(getVastAd(), Tracking.EVENT_MIDPOINT);
                            } else if (playbackTime >= duration / 4 * 3 && playbackTime > prevPlaybackTime && prevPlaybackTime < duration / 4 * 3) {
                                getVastHelper().trackEvent(getVastAd(), Tracking.EVENT_THIRD_QUARTILE);
                            }
                            prevPlaybackTime = playbackTime;
                            if(audioAdEventListener != null) {
                                audioAdEventListener.onAudioAdPlaybackInfo(duration, playbackTime);
                            }

                            // The listener is told only when the state flips, such as false to
                            // true at the skip time.
                            boolean skippable = isSkippable();
                            if(audioAdEventListener != null && skippable != AudioAd.this.skippable) {
                                audioAdEventListener.onAudioAdSkipAllow(skippable);
                            }
                            AudioAd.this.skippable = skippable;
                        }
                    }
                });
            }
        }, 500, 500);
    }

    /**
     * Walks the first VAST ad to the first creative's linear part, returning silently when any
     * level is missing; an existing player is resumed instead of replaced.
     */
    public void play() {
        // When Pelrorio reports it handled playback, the VAST path is not used.
        if(this.pelrorioLoader.play()) {
            return;
        }
        VAST vast = this.getVastAd();
        if(vast == null) {
            return;
        }
        List<com.torneren.ads.vast.Ad> ads = vast.getAds();
        if(ads.size() == 0) {
            return;
        }
        InLine inLine = ads.get(0).getInLine();
        if(inLine == null) {
            return;
        }
        List<Creative> creatives = inLine.getCreatives();
        if(creatives.size() == 0) {
            return;
        }
        Linear linear = creatives.get(0).getLinear();
        if(linear == null) {
            return;
        }

        List<MediaFile> mediaFiles = linear.getMediaFiles();
        if(mediaFiles == null) {
            return;
        }
        if(mediaPlayer != null) {
            resume();
            return;
        }

        // The loop does not stop at a match, so the last audio/mp3 file wins; with none, nothing
        // plays and no error is reported.
        MediaFile mediaFile = null;
        for(MediaFile file: linear.getMediaFiles()) {
            if(file.getType().equals("audio/mp3")) {
                mediaFile = file;
            }
        }

        if (mediaFile != null) {
            mediaPlayer = new MediaPlayer();
            // Start tracking, polling and the listener call wait until the player is prepared.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    getVastHelper().trackEvent(getVastAd(), "start");
                    startTimer();
                    if(audioAdEventListener != null) {
                        audioAdEventListener.onAudioAdStart();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Stops polling, releases the player and resets the last position so a
                    // replay, on a new player, tracks quartiles again.
                    getVastHelper().trackEvent(getVastAd(), "complete");
                    releasePlayer();
                    if(audioAdEventListener != null) {
                        audioAdEventListener.onAudioAdComplete();
                    }
                }
            });

            // prepare runs synchronously before start; an IOException frees the player and is
            // reported as a load failure.
            try {
                mediaPlayer.setDataSource(mediaFile.getUrl());
                mediaPlayer.prepare();
            } catch (IOException e) {
                releasePlayer();
                this.loadFailed("Audio ad playback error. Media can not be prepared");
                return;
            }

            mediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        if(this.pelrorioLoader.isPlaying()) {
            return true;
        }else {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        }
    }

    /**
     * Pausing an already paused or absent player does nothing and tracks nothing.
     */
    public void pause() {
        if(this.pelrorioLoader.pause()) {
            return;
        }
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            getVastHelper().trackEvent(getVastAd(), "pause");
        }
    }

    /**
     * Only a player that exists and is stopped is restarted, so resume after completion or skip
     * does nothing.
     */
    public void resume() {
        if(this.pelrorioLoader.play()) {
            return;
        }
        if(mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            getVastHelper().trackEvent(getVastAd(), "resume");
        }
    }

    /**
     * After seeking to 0 the next poll lowers prevPlaybackTime, so quartiles fire again when
     * playback recrosses them.
     */
    public void rewind() {
        if(mediaPlayer == null) return;
        mediaPlayer.seekTo(0);
        getVastHelper().trackEvent(getVastAd(), "rewind");
    }

    /**
     * Without extensions or either skip key the ad is skippable at once; otherwise the text before
     * the first colon is whole seconds, so with "5" position 4999 ms gives false and 5000 ms gives
     * true.
     */
    public boolean isSkippable() {
        VAST vast = this.getVastAd();
        if(vast == null || mediaPlayer == null) return false;
        List<com.torneren.ads.vast.Ad> ads = vast.getAds();
        if(ads.size() == 0) {
            return false;
        }
        InLine inLine = ads.get(0).getInLine();
        if(inLine == null) {
            return false;
        }
        if(inLine.getExtensions() == null) return true;
        String skipTime = inLine.getExtensions().get("skipTime");
        if(skipTime == null) {
            skipTime = inLine.getExtensions().get("skipTime2");
        }

        if(skipTime != null) {
            int skipSeconds = Integer.parseInt(skipTime.split(":")[0]);
            return (mediaPlayer.getCurrentPosition() / 1000) >= skipSeconds;
        }else {
            return true;
        }
    }

    public void skip() {
        if(this.pelrorioLoader.skip()) {
            return;
        }
        if(mediaPlayer == null) {
            return;
        }
        // Skips only once allowed, and stops the player before tracking; then polling stops and
        // the player is released, so a later play() starts a new one.
        if(this.isSkippable()) {
            mediaPlayer.stop();
            getVastHelper().trackEvent(getVastAd(), "skip");
            releasePlayer();
        }
    }

    /**
     * Requires a non-null player; the timer is cancelled first so no poll reads the released
     * player, and prevPlaybackTime resets for the next playback.
     */
    private void releasePlayer() {
        if (mAudioTimer != null) {
            mAudioTimer.cancel();
            mAudioTimer = null;
        }
        prevPlaybackTime = 0;
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    void click() {
    }
}
