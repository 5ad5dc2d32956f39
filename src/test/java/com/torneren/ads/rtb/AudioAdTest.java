package com.torneren.ads.rtb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Looper;

import com.pelrorio.adman.IAdman;
import com.torneren.ads.base.SdkPlugin;
import com.torneren.adserver.StandInAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudioAdTest {
    private StandInAdServer server;
    private Activity activity;
    private final AdTestSupport events = new AdTestSupport();
    /**
     * This holds every data source the shadow player asks about, in order, so a test can check
     * which media URL the VAST ad played.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AdTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every source reports a 30000 ms length and no preparation delay, unless a test replaces
        // the provider.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(30000, 0);
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void recordAudio(boolean granted) {
        // The requested permissions and their grant flags are changed in the package's mutable
        // info; with granted false both arrays are empty, so the permission is not even requested.
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.requestedPermissions = granted ? new String[]{Manifest.permission.RECORD_AUDIO} : new String[0];
        info.requestedPermissionsFlags = granted ? new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED} : new int[0];
    }

    private AudioAd load(String slotId, String extra) throws InterruptedException {
        Map<String, String> targeting = new HashMap<>();
        targeting.put("slotId", slotId);
        targeting.put("region", "0");
        // The extra is passed through to the ad request; "skipTime=5" in the second test yields a
        // VAST ad that cannot be skipped for its first 5 s.
        AudioAd ad = new AudioAd(activity, AdTestSupport.KEY, targeting, extra, SdkPlugin.ANDROID);
        ad.setAudioAdEventListener(events);
        ad.load();
        // Waiting for either outcome lets the caller's assertion on "load" fail clearly instead of
        // timing out.
        AdTestSupport.await(() -> events.has("load") || events.first("failed") != null);
        return ad;
    }

    private void awaitHit(String path) throws InterruptedException {
        // Tracking pings arrive at the server asynchronously, so this polls until at least one hit
        // on the path is recorded.
        AdTestSupport.await(() -> !server.hits(path).isEmpty());
    }

    @Test
    public void withRecordAudioPlaysThePelrorioVoiceAdAndFallsBackToVastWhenItFails() throws Exception {
        recordAudio(true);
        AudioAd voice = load("7", null);
        assertTrue(events.has("load"));
        voice.play();
        assertTrue(events.has("start"));
        assertTrue(voice.isPlaying());
        voice.pause();
        assertFalse(voice.isPlaying());
        voice.resume();
        // Advancing the virtual clock by 15 s lets the voice ad run to its end and report
        // "complete".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(events.has("complete"));
        // The voice path never asked the RTB server for an ad.
        assertTrue(server.hits("/sdk/v4/ad").isEmpty());

        // Destroyed while it plays, the voice ad is ended.
        events.events.clear();
        AudioAd destroyed = load("7", null);
        destroyed.play();
        // Private fields are read by reflection to confirm that destroy stops the underlying
        // player.
        PelrorioLoader loader = ReflectionHelpers.getField(destroyed, "pelrorioLoader");
        IAdman adman = ReflectionHelpers.getField(loader, "adman");
        loader.destroy();
        assertFalse(adman.isPlaying());

        events.events.clear();
        // Slot "0" has no voice ad, so loading falls back to the VAST audio ad from the server.
        AudioAd vast = load("0", null);
        assertTrue(events.has("load"));
        assertEquals("audio", server.hits("/sdk/v4/ad").get(0).query.get("format"));
        // An ad without a skipTime extension (no Extensions at all) may be skipped at once.
        vast.play();
        awaitHit("/track/start");
        // A real wait followed by a looper pass gives the playback-state polling time to report
        // skippability after start.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vast.isSkippable());
    }

    @Test
    public void withoutRecordAudioPlaysVastAudioWithItsRules() throws Exception {
        recordAudio(false);
        // skipTime=5 means a skip is refused until 5 s of playback have passed.
        AudioAd ad = load("7", "skipTime=5");
        assertTrue(events.has("load"));
        assertEquals("audio", server.hits("/sdk/v4/ad").get(0).query.get("format"));

        ad.play();
        // The first source handed to the player is the server's /media/ad.mp3.
        assertEquals(DataSource.toDataSource(server.url() + "/media/ad.mp3"), played.get(0));
        events.awaitEvent("start");
        assertTrue(ad.isPlaying());
        awaitHit("/track/start");
        events.awaitEvent("skippable:false");
        // This skip comes before skipTime, so it is ignored and the ad keeps playing.
        ad.skip();
        assertTrue("skip refused before skipTime", ad.isPlaying());

        // The double pause is deliberate: a later assertion expects exactly one /track/pause hit,
        // so a repeated pause is not tracked again.
        ad.pause();
        ad.pause();
        awaitHit("/track/pause");
        ad.resume();
        awaitHit("/track/resume");
        ad.rewind();
        awaitHit("/track/rewind");

        // 8 s passes both skipTime (5 s) and the first quartile of the 30000 ms length (30000 / 4
        // = 7500 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        awaitHit("/track/firstQuartile");
        events.awaitEvent("skippable:true");
        // The player is captured before the skip, so its released state can be checked afterwards.
        MediaPlayer player = ReflectionHelpers.getField(ad, "mediaPlayer");
        ad.skip();
        awaitHit("/track/skip");
        assertFalse(ad.isPlaying());
        assertEquals(1, server.hits("/track/pause").size());
        assertEquals(1, server.hits("/track/skip").size());
        // Skipped, the player is released and polling stops; played again, the ad starts anew.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(ReflectionHelpers.getField(ad, "mAudioTimer"));
        ad.play();
        assertTrue(ad.isPlaying());
    }

    @Test
    public void vastAudioThatEndsReleasesItsPlayerAndOneThatCannotBePreparedFails() throws Exception {
        recordAudio(false);
        AudioAd ends = load("7", null);
        // This provider is installed after loading and before play, so this ad's media is 1000 ms
        // long and 2 s of virtual time plays it to the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ends.play();
        MediaPlayer player = ReflectionHelpers.getField(ends, "mediaPlayer");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(events.has("complete"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        events.events.clear();
        AudioAd ad = load("7", null);
        // Preparing this exact source now throws, which the ad reports as a media-preparation
        // failure and does not start playback.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.url() + "/media/ad.mp3"), new IOException("unreachable"));
        ad.play();
        assertEquals("failed:Audio ad playback error. Media can not be prepared", events.first("failed"));
        assertFalse(ad.isPlaying());
    }
}
