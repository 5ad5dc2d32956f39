package com.torneren.ads.rtb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torneren.ads.base.SdkPlugin;
import com.torneren.adserver.StandInAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAndNativeAdTest {
    private StandInAdServer server;
    private Activity activity;
    private final AdTestSupport events = new AdTestSupport();

    @Before
    public void setUp() throws Exception {
        server = AdTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void interstitialShowsInAdActivityAndBackClosesIt() throws Exception {
        InterstitialAd ad = new InterstitialAd(activity, AdTestSupport.KEY, null, SdkPlugin.ANDROID);
        ad.setInterstitialAdEventListener(events);
        ad.load();
        events.awaitEvent("load");
        // The interstitial is requested as an image ad, 480 high, and its HTML reads "image ad
        // 320x480".
        assertEquals("image", server.hits("/sdk/v4/ad").get(0).query.get("format"));
        assertEquals("480", server.hits("/sdk/v4/ad").get(0).query.get("h"));

        ad.show();
        // The started intent is only recorded, so it is taken here and used to build the activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class, intent).setup();
        // Recreated (a configuration change), the activity shows the same ad again.
        AdActivity adActivity = controller.recreate().get();
        // The content root's first child holds the HtmlAdView at index 0 and, at index 1, a view
        // that must be visible.
        ViewGroup content = (ViewGroup) ((ViewGroup) adActivity.findViewById(android.R.id.content)).getChildAt(0);
        HtmlAdView view = (HtmlAdView) content.getChildAt(0);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("image ad 320x480"));
        assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
        assertTrue(events.has("show"));
        assertTrue(ad.isShown());

        // Back reports "close" and finishes the activity.
        adActivity.onBackPressed();
        assertTrue(events.has("close"));
        assertTrue(adActivity.isFinishing());

        // Started anew after a process restart, it has no ad and ends.
        assertTrue(Robolectric.buildActivity(AdActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void showBeforeLoadFails() {
        InterstitialAd ad = new InterstitialAd(activity, AdTestSupport.KEY, null, SdkPlugin.ANDROID);
        ad.setInterstitialAdEventListener(events);
        // With nothing loaded, show reports "showFailed" and starts no activity.
        ad.show();
        assertTrue(events.has("showFailed"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void interstitialWithoutHtmlFailsTheLoad() throws Exception {
        // Here the extra goes to the constructor; for the same "nohtml" answer, the banner reports
        // "Invalid Ad response" instead of this message.
        InterstitialAd ad = new InterstitialAd(activity, AdTestSupport.KEY, "standin=nohtml", SdkPlugin.ANDROID);
        ad.setInterstitialAdEventListener(events);
        ad.load();
        AdTestSupport.await(() -> events.first("failed") != null);
        assertEquals("failed:Interstitial ad format error. Content is empty", events.first("failed"));
        assertFalse(events.has("load"));
    }

    @Test
    public void nativeAdGivesItsContent() throws Exception {
        NativeAd ad = new NativeAd(activity, AdTestSupport.KEY, null, SdkPlugin.ANDROID);
        ad.setNativeAdEventListener(events);
        ad.load();
        events.awaitEvent("load");

        StandInAdServer.Hit request = server.hits("/sdk/v4/ad").get(0);
        assertEquals("native", request.query.get("format"));
        // The api list must be exactly "3,5,6", in that order.
        assertEquals("3,5,6", request.query.get("api"));
        // The native request JSON names version 1.0 and asks for no assets.
        assertEquals("{\"native\":{\"ver\":\"1.0\",\"assets\":[]}}", request.query.get("request"));
        // Read after "load", which is recorded only after this field is set.
        NativeAdContent content = events.nativeContent;
        assertEquals("Native ad for " + AdTestSupport.KEY, content.getTitle());
        assertEquals(server.url() + "/click?format=native", content.getClickUrl());
        assertEquals(server.url() + "/track/impression?format=native", content.getImpressionUrl());
    }

    @Test
    public void nativeAdWithBadBodyFails() throws Exception {
        // "badhtml" fails while parsing the content, and "nohtml" fails on empty content, each
        // with its own message.
        String[][] cases = {
                {"standin=badhtml", "error on parsing native ad content"},
                {"standin=nohtml", "empty ad html content"},
        };
        for (String[] c : cases) {
            events.events.clear();
            NativeAd ad = new NativeAd(activity, AdTestSupport.KEY, null, SdkPlugin.ANDROID);
            ad.setNativeAdEventListener(events);
            // This time the extra goes to load(String) rather than the constructor, with a fresh
            // ad for each case.
            ad.load(c[0]);
            AdTestSupport.await(() -> events.first("failed") != null);
            assertEquals("failed:" + c[1], events.first("failed"));
        }
    }
}
