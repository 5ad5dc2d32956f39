/*
 * Drives video and rewarded video ads end to end against a local ad server under Robolectric. Each
 * test builds an ad with a query string that tells the server what to answer, loads it, waits for
 * the listener's events, then shows it by building the AdActivity that show() asked to start. The
 * shadow VideoView never plays, so the tests call its prepared, error and completion listeners by
 * hand. Tracking requests are checked by polling the server's recorded hits, and a new server per
 * test keeps those hit lists apart.
 */
package com.torneren.ads.rtb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.torneren.ads.base.SdkPlugin;
import com.torneren.ads.vast.VASTAdView;
import com.torneren.adserver.StandInAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    private StandInAdServer server;
    private Activity activity;
    /**
     * Listener that records each event as a string; the ad under test reports to it and the
     * assertions read it.
     */
    private final AdTestSupport events = new AdTestSupport();

    @Before
    public void setUp() throws Exception {
        // A new server for each test, stopped in tearDown, so hits() only holds this test's
        // requests.
        server = AdTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitHit(String path) throws InterruptedException {
        // Polls until the server has recorded at least one request on path, because tracking pings
        // arrive from background work and a direct check could run too early.
        AdTestSupport.await(() -> !server.hits(path).isEmpty());
    }

    /** Shows the loaded ad in AdActivity and returns that activity's content (ad view, close button). */
    private ViewGroup show(InterstitialAd ad) {
        ad.show();
        // Robolectric only records started activities, so the intent that show() sent is taken
        // from the host activity and AdActivity is built from it here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        assertEquals(ad.getScreenOrientation(), adActivity.getRequestedOrientation());
        // In the returned container, index 0 is the VASTAdView and index 1 the close button, as
        // the tests use them.
        return (ViewGroup) ((ViewGroup) adActivity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static VideoView videoView(ViewGroup content) {
        return (VideoView) ((VASTAdView) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void videoFollowsWrappersAndPlaysWithTrackingSkipTimeAndClickThrough() throws Exception {
        VideoAd ad = new VideoAd(activity, AdTestSupport.KEY, "wrappers=2&media=720x1280&skip=1", SdkPlugin.ANDROID);
        ad.setInterstitialAdEventListener(events);
        ad.load();
        events.awaitEvent("load");
        // The first ad request carries format=video for a plain VideoAd; the rewarded test expects
        // format=reward instead.
        assertEquals("video", server.hits("/sdk/v4/ad").get(0).query.get("format"));
        // wrappers=2 makes the server answer with two wrapper documents, each fetched from /vast,
        // before the inline ad.
        assertEquals(2, server.hits("/vast").size());
        // The 720x1280 media file asked for by media= yields a portrait orientation, which show()
        // also checks on AdActivity.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ad.getScreenOrientation());

        ViewGroup content = show(ad);
        AdActivity adActivity = (AdActivity) content.getContext();
        View closeButton = content.getChildAt(1);
        assertEquals(View.GONE, closeButton.getVisibility());
        // Runs the work posted while AdActivity started, which sets the video URI read below.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowVideoView video = shadowOf(videoView(content));
        assertEquals(server.url() + "/media/ad.mp4", video.getVideoURIString());

        // Simulated preparation; this is what reports show and sends the start and impression
        // pings.
        video.getOnPreparedListener().onPrepared(null);
        assertTrue(events.has("show"));
        awaitHit("/track/start");
        awaitHit("/track/impression");
        // Read now, while the skip countdown runs, so that below the test can check its thread
        // ends once the close button appears.
        ScheduledExecutorService skipTimer = ReflectionHelpers.getField(ad, "worker");
        // Prepared again (back from the background), the ad is not shown a second time.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(1, Collections.frequency(events.events, "show"));

        // With skip=1 a back press is ignored until the skip time; after that the close button
        // turns visible by itself.
        adActivity.onBackPressed();
        assertFalse("not closable before the skip time", events.has("close"));
        AdTestSupport.await(() -> closeButton.getVisibility() == View.VISIBLE);
        assertTrue("the skip timer's thread ends", skipTimer.awaitTermination(5, TimeUnit.SECONDS));

        // Seeking to 8000 of 30000 ms passes a quarter of the video (8000/30000 ≈ 0.27), so the
        // progress check sends the first-quartile ping.
        video.setDuration(30000);
        videoView(content).seekTo(8000);
        awaitHit("/track/firstQuartile");

        // A click on the ad view reports click and opens the click-through URL, and the host
        // activity starts that intent, not AdActivity.
        content.getChildAt(0).performClick();
        assertTrue(events.has("click"));
        Intent clickThrough = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.url() + "/click?format=video", clickThrough.getDataString());

        // Completion sends the complete ping; only after it is the close button clicked, which
        // reports close and finishes AdActivity.
        video.getOnCompletionListener().onCompletion(null);
        awaitHit("/track/complete");
        closeButton.performClick();
        assertTrue(events.has("close"));
        assertTrue(adActivity.isFinishing());
    }

    @Test
    public void aPlayerErrorIsHandledAsAFailedShowAndTheViewsTimerStops() throws Exception {
        // No query parameters, so the server gives its default answer.
        VideoAd ad = new VideoAd(activity, AdTestSupport.KEY, null, SdkPlugin.ANDROID);
        ad.setInterstitialAdEventListener(events);
        ad.load();
        events.awaitEvent("load");
        ViewGroup content = show(ad);
        shadowOf(Looper.getMainLooper()).idle();
        VASTAdView adView = (VASTAdView) content.getChildAt(0);
        ShadowVideoView video = shadowOf(videoView(content));
        video.getOnPreparedListener().onPrepared(null);
        // The view's progress timer runs once the video is prepared.
        assertNotNull(ReflectionHelpers.getField(adView, "mVideoTimer"));

        // Returning true marks the error as handled; the ad then reports showFailed and the view
        // drops its timer.
        assertTrue("handled, so the player does not go on to completion",
                video.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        assertTrue(events.has("showFailed"));
        assertNull(ReflectionHelpers.getField(adView, "mVideoTimer"));

        // Closed before the video completes: the view is detached and its timer stops.
        video.getOnPreparedListener().onPrepared(null);
        content.removeView(adView);
        assertNull(ReflectionHelpers.getField(adView, "mVideoTimer"));
    }

    @Test
    public void badVideoDocumentsFailAndPingTheErrorUrl() throws Exception {
        // Each row holds the query for the server, the expected failure message after the failed:
        // prefix, and the path the error ping must reach. wrappers=11 is one past the limit of 10
        // named in the message, and a bad document behind a wrapper gets the redirect prefix in
        // front of the parse error.
        String[][] cases = {
                {"wrappers=11", "VAST redirect error: redirect limit exceeded 10", "/track/error"},
                {"standin=emptyvast", "Video ad parsing error. VAST is invalid", "/track/error"},
                {"wrappers=1&standin=badvast", "VAST redirect error: Video ad parsing error. VAST is invalid", "/track/error"},
        };
        for (String[] c : cases) {
            // Events and hits are cleared for each case so that first("failed") and awaitHit see
            // only this case's results.
            events.events.clear();
            server.clear();
            VideoAd ad = new VideoAd(activity, AdTestSupport.KEY, c[0], SdkPlugin.ANDROID);
            ad.setInterstitialAdEventListener(events);
            ad.load();
            AdTestSupport.await(() -> events.first("failed") != null);
            assertEquals("failed:" + c[1], events.first("failed"));
            awaitHit(c[2]);
        }
    }

    @Test
    public void rewardedVideoRewardsBeforeItCanBeClosed() throws Exception {
        RewardedVideoAd ad = new RewardedVideoAd(activity, AdTestSupport.KEY, "skip=1", SdkPlugin.ANDROID);
        ad.setInterstitialAdEventListener(events);
        ad.load();
        events.awaitEvent("load");
        // A RewardedVideoAd asks the server with format=reward instead of video.
        assertEquals("reward", server.hits("/sdk/v4/ad").get(0).query.get("format"));

        ViewGroup content = show(ad);
        AdActivity adActivity = (AdActivity) content.getContext();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowVideoView video = shadowOf(videoView(content));
        video.getOnPreparedListener().onPrepared(null);
        // After 1.5 s of real time and a looper run, a back press still neither rewards nor
        // closes, and the close button stays hidden: before completion this ad cannot be closed.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        adActivity.onBackPressed();
        assertFalse(events.has("reward"));
        assertFalse(events.has("close"));
        assertEquals(View.GONE, content.getChildAt(1).getVisibility());

        // Completion grants the reward; the back press after it closes, and the recorded order
        // shows reward before close.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(events.has("reward"));
        adActivity.onBackPressed();
        assertTrue(events.events.indexOf("reward") < events.events.indexOf("close"));
    }
}
