package com.torneren.ads.rtb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.torneren.ads.base.SdkPlugin;
import com.torneren.ads.vast.VASTAdView;
import com.torneren.adserver.StandInAdServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;

/**
 * The start command's hook for the RTB ads no screen of the app shows (-Dstart.ad=banner,
 * interstitial, native, video, reward or audio): starts the stand-in ad server, loads that ad from
 * it over the given activity and shows or plays it, and prints what the server was asked. Only
 * the host's part: it stands in for the media player (prepared, length).
 */
public final class StartAds {
    private StartAds() {
    }

    public static void show(Activity activity, String format) throws Exception {
        StandInAdServer server = AdTestSupport.startServer();
        AdTestSupport events = new AdTestSupport();
        if (format.equals("banner")) {
            BannerAdView view = new BannerAdView(activity);
            view.setKey(AdTestSupport.KEY, null, SdkPlugin.ANDROID);
            view.setBannerAdEventListener(events);
            view.load(null);
            await(events);
            activity.addContentView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM));
            System.out.println("banner html: " + shadowOf(view).getLastLoadDataWithBaseURL().data);
        } else if (format.equals("native")) {
            NativeAd ad = new NativeAd(activity, AdTestSupport.KEY, null, SdkPlugin.ANDROID);
            ad.setNativeAdEventListener(events);
            ad.load();
            await(events);
            if (events.nativeContent != null) {
                System.out.println("native: " + events.nativeContent.getTitle() + " / "
                        + events.nativeContent.getDescription() + " / " + events.nativeContent.getClickUrl());
            }
        } else if (format.equals("audio")) {
            // Slot 0: the Pelrorio voice SDK has no ad for it, so the RTB VAST audio ad plays.
            HashMap<String, String> targeting = new HashMap<>();
            targeting.put("slotId", "0");
            targeting.put("region", "0");
            AudioAd ad = new AudioAd(activity, AdTestSupport.KEY, targeting, null, SdkPlugin.ANDROID);
            ad.setAudioAdEventListener(events);
            ad.load();
            await(events);
            // The player's part: the served file's length (its 40 MP3 frames).
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1045, 0));
            ad.play();
            AdTestSupport.await(() -> events.has("start") || events.has("failed"));
        } else {
            InterstitialAd ad = format.equals("video") ? new VideoAd(activity, AdTestSupport.KEY, "wrappers=1", SdkPlugin.ANDROID)
                    : format.equals("reward") ? new RewardedVideoAd(activity, AdTestSupport.KEY, null, SdkPlugin.ANDROID)
                    : new InterstitialAd(activity, AdTestSupport.KEY, null, SdkPlugin.ANDROID);
            ad.setInterstitialAdEventListener(events);
            ad.load();
            await(events);
            ad.show();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, intent).setup().visible().get();
                shadowOf(Looper.getMainLooper()).idle();
                ViewGroup content = (ViewGroup) ((ViewGroup) adActivity.findViewById(android.R.id.content)).getChildAt(0);
                if (content.getChildAt(0) instanceof VASTAdView) {
                    VideoView video = (VideoView) ((VASTAdView) content.getChildAt(0)).getChildAt(0);
                    System.out.println("video: " + shadowOf(video).getVideoURIString());
                    shadowOf(video).getOnPreparedListener().onPrepared(null);
                    Thread.sleep(500);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ad " + format + " events: " + events.events);
        for (StandInAdServer.Hit hit : server.hits()) {
            System.out.println("ad server got: " + hit.path + (hit.path.startsWith("/sdk") ? "?format=" + hit.query.get("format") : ""));
        }
    }

    private static void await(AdTestSupport events) throws InterruptedException {
        AdTestSupport.await(() -> events.has("load") || events.first("failed") != null);
    }
}
