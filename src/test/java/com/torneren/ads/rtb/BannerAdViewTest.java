package com.torneren.ads.rtb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.util.Base64;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.torneren.ads.base.SdkPlugin;
import com.torneren.adserver.StandInAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {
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

    /**
     * Location is optional; passing null leaves it unset, and then no lat or lon appears in the
     * query.
     */
    private BannerAdView load(String key, String extra, Location location) throws Exception {
        BannerAdView view = new BannerAdView(activity);
        view.setSize(new BannerAdView.BannerSize(320, 50));
        // Consent false is sent as gdpr_consent "0"; the location test never calls this and gets
        // "1".
        view.setGdprConsent(false);
        if (location != null) {
            view.setLocation(location);
        }
        // The key must be set before load; without it, load throws IllegalStateException with "Key
        // is not set".
        view.setKey(key, null, SdkPlugin.ANDROID);
        view.setBannerAdEventListener(events);
        view.load(extra);
        // Waiting on either prefix also covers the failing cases, which never record "load".
        AdTestSupport.await(() -> events.first("load") != null || events.first("failed") != null);
        return view;
    }

    @Test
    public void loadsFromServerRendersHtmlAndOpensClickUrlOnTouch() throws Exception {
        BannerAdView view = load(AdTestSupport.KEY, "placement=home", null);

        assertTrue(events.events.toString(), events.has("load"));
        StandInAdServer.Hit request = server.hits("/sdk/v4/ad").get(0);
        Map<String, String> query = request.query;
        assertEquals("banner", query.get("format"));
        assertEquals("320", query.get("w"));
        assertEquals("50", query.get("h"));
        assertEquals("0", query.get("gdpr_consent"));
        assertEquals("android", query.get("platform"));
        assertEquals(activity.getPackageName(), query.get("bundle"));
        assertFalse(query.containsKey("lat"));
        // The extra is added raw after the built parameters, joined with "&".
        assertTrue(request.rawQuery.endsWith("&placement=home"));
        // The key alone is Base64-encoded without line wrapping, so "test-key" becomes "Basic
        // dGVzdC1rZXk=".
        assertEquals("Basic " + Base64.encodeToString(AdTestSupport.KEY.getBytes(), Base64.NO_WRAP),
                request.headers.get("Authorization"));
        // The User-Agent must match the default user agent of a fresh WebView.
        assertEquals(new WebView(activity).getSettings().getUserAgentString(), request.headers.get("User-Agent"));

        // The HTML is loaded with the server URL as its base URL, so relative references resolve
        // against the server.
        ShadowWebView.LoadDataWithBaseURL html = shadowOf(view).getLastLoadDataWithBaseURL();
        assertEquals(server.url(), html.baseUrl);
        assertTrue(html.data, html.data.contains("banner ad 320x50 for " + AdTestSupport.KEY));

        // A single ACTION_DOWN at (5,5) is enough to open the click URL with ACTION_VIEW and
        // report "click".
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.url() + "/click?format=banner", opened.getDataString());
        assertTrue(events.has("click"));
    }

    @Test
    public void htmlWithoutAdvertiserDomainIsLoadedWhole() throws Exception {
        // With the "noadomain" answer, the page goes through loadData as base64 instead of
        // loadDataWithBaseURL, and it is decoded here to check its content.
        BannerAdView view = load(AdTestSupport.KEY, "standin=noadomain", null);
        ShadowWebView.LoadData html = shadowOf(view).getLastLoadData();
        assertEquals("base64", html.encoding);
        String page = new String(Base64.decode(html.data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("color:#1a0dab") && page.endsWith("banner ad 320x50 for test-key</a></body></html>"));
    }

    @Test
    public void sendsLocationOnlyWhenSetAndAsksMrecForTallSizes() throws Exception {
        Location location = new Location("test");
        location.setLatitude(59.5);
        location.setLongitude(18.25);
        BannerAdView view = new BannerAdView(activity);
        // A height of 260 is sent as 250, the MREC height, while the width stays 300.
        view.setSize(new BannerAdView.BannerSize(300, 260));
        view.setLocation(location);
        view.setKey(AdTestSupport.KEY, null, SdkPlugin.ANDROID);
        view.setBannerAdEventListener(events);
        view.load(null);
        events.awaitEvent("load");

        Map<String, String> query = server.hits("/sdk/v4/ad").get(0).query;
        assertEquals("59.5", query.get("lat"));
        assertEquals("18.25", query.get("lon"));
        assertEquals("1", query.get("gdpr_consent"));
        assertEquals("300", query.get("w"));
        assertEquals("250", query.get("h"));
    }

    @Test
    public void badAnswersFailTheLoadWithTheirMessages() throws Exception {
        // Each row holds the key, the extra and the expected message. A wrong key and an empty
        // answer both fail with the reply's status, while an answer without HTML gives a format
        // error.
        String[][] cases = {
                {"unknown-key", null, "There is no data downloaded, status: unauthorized"},
                {AdTestSupport.KEY, "standin=noad", "There is no data downloaded, status: ok"},
                {AdTestSupport.KEY, "standin=nohtml", "Invalid Ad response"},
                {AdTestSupport.KEY, "standin=badjson", "There is no data downloaded, status: invalid json"},
        };
        for (String[] c : cases) {
            // Events pile up across cases, so without clearing, first would find the previous
            // case's failure.
            events.events.clear();
            load(c[0], c[1], null);
            assertEquals("failed:" + c[2], events.first("failed"));
            assertFalse(events.has("load"));
        }
    }

    @Test
    public void loadWithoutKeyThrows() {
        assertEquals("Key is not set", assertThrows(IllegalStateException.class,
                () -> new BannerAdView(activity).load(null)).getMessage());
    }
}
