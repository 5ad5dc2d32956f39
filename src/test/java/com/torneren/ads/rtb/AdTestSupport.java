package com.torneren.ads.rtb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torneren.adserver.StandInAdServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Records what the ads tell their listeners, and waits on the main looper for it. */
class AdTestSupport implements BannerAdEventListener, InterstitialAdEventListener,
        NativeAdEventListener, AudioAdEventListener {
    static final String KEY = "test-key";

    /**
     * Kept in arrival order; onAdLoad and onAdLoadSuccess both record "load", so one check covers
     * every ad type.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Set only by the native onAdLoad, just before "load" is recorded, so it is non-null once a
     * native ad has reported "load".
     */
    NativeAdContent nativeContent;

    static StandInAdServer startServer() throws Exception {
        return StandInAdServer.start(0, KEY);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, because idling the looper does not move the real clock
        // and background threads need real time to finish.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Running queued main-looper tasks delivers callbacks that background work posted,
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition met on the last pass
            // still succeeds; fail throws, and that ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            // With 20 ms sleeps the loop runs roughly 500 times before the 10 s timeout.
            Thread.sleep(20);
        }
    }

    void awaitEvent(String event) throws InterruptedException {
        await(() -> has(event));
    }

    synchronized boolean has(String event) {
        return events.contains(event);
    }

    /** The first event starting with the prefix, or null. */
    synchronized String first(String prefix) {
        for (String event : events) {
            if (event.startsWith(prefix)) {
                return event;
            }
        }
        return null;
    }

    private synchronized void add(String event) {
        events.add(event);
    }

    @Override public void onAdLoad(int providerId, Ad.Ext ext) { add("load"); }
    @Override public void onAdFailedToLoad(String message) { add("failed:" + message); }
    @Override public void onAdClicked() { add("click"); }
    @Override public void onAdLoadSuccess(int providerId, Ad.Ext ext) { add("load"); }
    @Override public void onAdLoadFailure(String error) { add("failed:" + error); }
    @Override public void onAdShow() { add("show"); }
    @Override public void onAdShowFailed() { add("showFailed"); }
    @Override public void onAdClick() { add("click"); }
    @Override public void onAdClose() { add("close"); }
    @Override public void onAdRewardComplete() { add("reward"); }
    @Override public void onAdLoad(NativeAdContent adContent) { nativeContent = adContent; add("load"); }
    @Override public void onAudioAdLoad() { add("load"); }
    @Override public void onAudioAdFailed(String error) { add("failed:" + error); }
    @Override public void onAudioAdStart() { add("start"); }
    @Override public void onAudioAdComplete() { add("complete"); }
    /**
     * Progress is not recorded, so periodic position reports do not fill the list.
     */
    @Override public void onAudioAdPlaybackInfo(int duration, int position) { }
    /**
     * The flag is part of the name, so tests can wait for "skippable:false" or "skippable:true" on
     * their own.
     */
    @Override public void onAudioAdSkipAllow(boolean skippable) { add("skippable:" + skippable); }
}
