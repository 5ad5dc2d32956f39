// Stand-in for the Pelrorio Adman SDK (not served by any registry): plays out an ad's events, no network.
package com.pelrorio.adman;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.EventDispatcher;
import com.pelrorio.adman.voice.AdmanVoice;

/**
 * start() answers NONE (no ad) for a site id below 1, FAILED for a VOICE ad without a bound
 * AdmanVoice, else READY. play() then plays AD_MILLIS of ad: STARTED, and COMPLETED at the end; pause() holds the
 * clock, skip() ends with SKIPPED. Events are told on the main thread.
 */
public class Adman implements IAdman {
    static final long AD_MILLIS = 15000;

    private final AdmanRequest request;
    private final EventDispatcher dispatcher = new EventDispatcher();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable complete = () -> finish(AdmanEvent.Type.COMPLETED);

    private AdmanVoice voice;
    private boolean ready;
    private boolean started;
    private boolean playing;
    private long remainingMillis = AD_MILLIS;
    private long playStartedAt;

    public Adman(Context context, AdmanRequest request) {
        this.request = request;
    }

    @Override
    public void bindModule(AdmanVoice module) {
        voice = module;
    }

    @Override
    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public void start() {
        final AdmanEvent.Type answer;
        if (request.getSiteId() < 1) {
            answer = AdmanEvent.Type.NONE;
        } else if (request.getType() == Type.VOICE && voice == null) {
            answer = AdmanEvent.Type.FAILED;
        } else {
            answer = AdmanEvent.Type.READY;
        }
        ready = answer == AdmanEvent.Type.READY;
        handler.post(() -> tell(answer));
    }

    @Override
    public void play() {
        if (!ready || playing) {
            return;
        }
        playing = true;
        playStartedAt = SystemClock.uptimeMillis();
        handler.postDelayed(complete, remainingMillis);
        if (!started) {
            started = true;
            tell(AdmanEvent.Type.STARTED);
        }
    }

    @Override
    public void pause() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(complete);
            remainingMillis -= SystemClock.uptimeMillis() - playStartedAt;
        }
    }

    @Override
    public void skip() {
        if (ready) {
            finish(AdmanEvent.Type.SKIPPED);
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    private void finish(AdmanEvent.Type type) {
        handler.removeCallbacks(complete);
        ready = false;
        playing = false;
        tell(type);
    }

    private void tell(AdmanEvent.Type type) {
        AdmanEvent event = new AdmanEvent(type);
        for (AdmanEvent.Listener listener : dispatcher.getListeners(AdmanEvent.TYPE)) {
            listener.onAdmanEvent(event);
        }
    }
}
